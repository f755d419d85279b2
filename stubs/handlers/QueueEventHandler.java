// Stand-in for the push SDK (not served): the bus handler that acts on the request queue. Kind 2: a wrapped page
// request joins the queue.
package handlers;

import event.EventHandler;
import event.Task;
import network.RequestQueue;
import util.RequestWrapper;

public class QueueEventHandler implements EventHandler {
    public final RequestQueue queue;
    public final int kind;

    public QueueEventHandler(RequestQueue queue, int kind) {
        this.queue = queue;
        this.kind = kind;
    }

    @Override
    public void dispatch(Task event) {
        switch (kind) {
            case 2:
                if (queue != null) {
                    queue.add(((RequestWrapper) event).request);
                }
                break;
            default:
                break;
        }
    }
}
