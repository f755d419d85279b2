// Stand-in for firebase-components internals (its OptionalProvider is package-private; as ActionHandler names it): an
// optional dependency and its pending listeners.
package components;

import com.google.firebase.inject.Deferred;

import java.util.ArrayList;
import java.util.List;

import deferred.EmptyProvider;

public class OptionalProvider {
    public Deferred delegate = new EmptyProvider();
    public final List<Deferred.DeferredHandler> pendingHandlers = new ArrayList<>();
}
