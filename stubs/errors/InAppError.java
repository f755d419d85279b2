// Stand-in for the push SDK's in-app error (not served).
package errors;

public class InAppError extends Exception {
    public InAppError(String message) {
        super(message);
    }
}
