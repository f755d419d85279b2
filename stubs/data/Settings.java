// Stand-in for the push SDK (not served): the SDK settings; rules.enabled turns the rich-media rules on.
package data;

public class Settings {
    public static class Rules {
        public boolean enabled;
    }

    public final Rules rules = new Rules();

    /** The account the SDK registered; token is its push token, null until registered. */
    public static class Account {
        public String token;
    }

    public final Account account = new Account();
}
