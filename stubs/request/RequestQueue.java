// Stand-in for the push SDK (not served): the queue that carries SDK messages to the push server.
package request;

public interface RequestQueue {
}
