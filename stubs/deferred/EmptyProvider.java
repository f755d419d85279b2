// Stand-in for firebase-components internals (as ActionHandler names them): the provider of a value not there yet; it keeps the listeners.
package deferred;

import com.google.firebase.inject.Deferred;

import java.util.ArrayList;
import java.util.List;

public class EmptyProvider implements Deferred {
    public final List<Deferred.DeferredHandler> handlers = new ArrayList<>();

    @Override
    public void whenAvailable(Deferred.DeferredHandler handler) {
        handlers.add(handler);
    }
}
