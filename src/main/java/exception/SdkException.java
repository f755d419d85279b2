/*
 * Defines the unchecked exception type, carrying a message and optionally a cause.
 */
package exception;

public final class SdkException extends RuntimeException {
    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }

    public SdkException(String message) {
        super(message);
    }
}
