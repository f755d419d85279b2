// Stand-in for the push SDK (not served): the queue of pages waiting to be requested from the push server.
package network;

import java.util.concurrent.ConcurrentLinkedQueue;

import media.MediaRequest;

public class RequestQueue {
    public final ConcurrentLinkedQueue<MediaRequest> requests = new ConcurrentLinkedQueue<>();

    public void add(MediaRequest request) {
        requests.add(request);
    }
}
