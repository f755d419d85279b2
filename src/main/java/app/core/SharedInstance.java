/*
 * Lazy singleton: getInstance, synchronized on the class, creates one instance at first call.
 */
package app.core;

public class SharedInstance {
    public static SharedInstance instance = null;

    public static synchronized SharedInstance getInstance(){
        if(instance == null){
            instance = new SharedInstance();
        }
        return instance;
    }

}
