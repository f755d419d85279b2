// Stand-in for firebase-components internals (as ActionHandler names them): told when a deferred value arrives.
package deferred;

public interface DeferredHandler {
    void handle(Object value);
}
