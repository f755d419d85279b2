/*
 * A Task whose constructors accept a timeout, body text and event but store nothing.
 */
package richmedia;

import notification.Event;
import event.Task;

public class ActionParams implements Task {
    public ActionParams() {
        // The no-argument form delegates with a zero timeout and null body and event.
        this(0, null, null);
    }

    public ActionParams(final int timeout, final String body, final Event event) {
    }
}
