// Stand-in for firebase-components internals (as ActionHandler names them): an optional dependency and its pending listeners.
package components;

import java.util.ArrayList;
import java.util.List;

import deferred.Deferred;
import deferred.DeferredHandler;
import deferred.EmptyProvider;

public class OptionalProvider {
    public Deferred delegate = new EmptyProvider();
    public final List<DeferredHandler> pendingHandlers = new ArrayList<>();
}
