// Stand-in for the payload encoding of Google's datatransport runtime (transport-runtime, Google Maven
// only): the name of the encoding events are stored with.
package codec;

public final class Codec {
    public final String name;

    public Codec(String name) {
        this.name = name;
    }
}
