// Stand-in for datatransport's SQLite event store (transport-runtime, Google Maven only): here it
// keeps the counts of dropped events per log source and reason.
package eventstore;

import java.util.HashMap;
import java.util.Map;

import events.DroppedEvent;
import transport.Encoding;

public class EventStore {
    public static final Encoding ENCODING = new Encoding("proto");

    /** A step run on the store's database. */
    public interface Producer {
        Object startTransaction();
    }

    /** Maps a database cursor (or any value) to a result. */
    public interface Transform<T, U> {
        U apply(T t);
    }

    /** The wall clock the store stamps uploads with. */
    public interface Clock {
        long getTime();
    }

    /** One metadata row of a stored event. */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public Clock clock = System::currentTimeMillis;

    private final Map<String, Long> dropped = new HashMap<>();

    public synchronized void recordDroppedEvents(long count, DroppedEvent.Reason reason, String logSource) {
        String key = logSource + "/" + reason;
        Long before = dropped.get(key);
        dropped.put(key, (before == null ? 0L : before) + count);
    }

    public synchronized long droppedEvents(DroppedEvent.Reason reason, String logSource) {
        Long count = dropped.get(logSource + "/" + reason);
        return count == null ? 0L : count;
    }
}
