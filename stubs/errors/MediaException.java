// Stand-in for the push SDK (not served): a rich media that can't be read or downloaded.
package errors;

public class MediaException extends Exception {
    public MediaException(String message) {
        super(message);
    }
}
