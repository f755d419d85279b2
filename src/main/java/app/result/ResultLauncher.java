/*
 * Holds a single replaceable callback slot through which a result is delivered.
 */
package app.result;

/**
 * Hands an activity result on to the callback waiting for it, if any.
 */
public class ResultLauncher {

    public interface Callback {
        void onResult(Object result);
    }

    public Callback callback;
}
