// Stand-in for the push SDK (not served; its classes as ActionHandler names them): a failed request; the message is the server's JSON body.
package net;

public class RequestError extends Exception {
    public RequestError(String message) {
        super(message);
    }
}
