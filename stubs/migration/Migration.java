// Stand-in for a storage migration of a library the app bundles (not known for sure): remembers
// whether it has completed.
package migration;

public class Migration {
    public static class Flag {
        private boolean value;

        public synchronized void set(boolean value) {
            this.value = value;
        }

        public synchronized boolean get() {
            return value;
        }
    }

    public final Flag completed = new Flag();
}
