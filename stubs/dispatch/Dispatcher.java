// Stand-in for the push SDK (not served): the dispatcher that shows rich media. There is no page view here: the
// queue keeps each dispatched resource in order for whoever shows it.
package dispatch;

import java.util.concurrent.LinkedBlockingQueue;

import model.MediaResource;

public class Dispatcher {
    public static class Queue {
        public final LinkedBlockingQueue<MediaResource> shown = new LinkedBlockingQueue<>();

        public void dispatch(MediaResource resource) {
            shown.add(resource);
        }
    }

    public final Queue queue = new Queue();
}
