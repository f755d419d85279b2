// Stand-in for datatransport (transport-runtime, Google Maven only): a payload encoding by name, such as the one the event store keeps events in.
package transport;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
