// Stand-in for datatransport (transport-runtime / transport-backend-cct, Google Maven only; as ActionHandler names it): a value that cannot be encoded.
package encoders;

public class EncodingException extends Exception {
    public EncodingException(String message) {
        super(message);
    }
}
