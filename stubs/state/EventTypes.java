// Stand-in for the push SDK (not served): the SDK's event types.
package state;

import event.Task;

public final class EventTypes {
    private EventTypes() {
    }

    /** The app is ready to show a cached rich media. */
    public static class RichMediaEvent implements Task {
    }
}
