// Stand-in for datatransport (transport-runtime / transport-backend-cct, Google Maven only; as ActionHandler names it): the event store's encoding and a step run on its database.
package persistence;

import transport.Encoding;

public final class EventStore {
    public static final Encoding ENCODING = new Encoding("proto");

    private EventStore() {
    }

    public interface Producer {
        Object startTransaction();
    }
}
