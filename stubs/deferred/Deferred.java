// Stand-in for firebase-components internals (as ActionHandler names them): a value that may arrive later.
package deferred;

public interface Deferred {
    void addListener(DeferredHandler handler);
}
