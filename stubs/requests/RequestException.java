// Stand-in for the push SDK's request error (not served).
package requests;

public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
