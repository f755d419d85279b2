// Stand-in for the push SDK's service preferences (not served): when the last request succeeded.
package service;

public class ServiceContext {
    public static class LongPreference {
        private long value;

        public synchronized void set(long value) {
            this.value = value;
        }

        public synchronized long get() {
            return value;
        }
    }

    public static class Preferences {
        public final LongPreference lastSuccessTime = new LongPreference();
    }

    public final Preferences prefs = new Preferences();
}
