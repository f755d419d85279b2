// Stand-in for the push SDK (not served): the SDK settings; rules.enabled turns the rich-media rules on.
package data;

public class Settings {
    public static class Rules {
        public boolean enabled;
    }

    public final Rules rules = new Rules();
}
