// Stand-in for datatransport's synchronization guard (transport-runtime, Google Maven only): runs a
// critical section under one lock.
package sync;

public final class SyncGuard {
    /** Work that runs while the guard is held. */
    public interface Section<T> {
        T execute();
    }

    public synchronized <T> T runCriticalSection(Section<T> section) {
        return section.execute();
    }
}
