// Stand-in for a datatransport event-store operation (transport-runtime, Google Maven only).
package eventstore;

public interface EventStoreTask<T> {
    T perform();
}
