// Stand-in for the push SDK (not served; its classes as ActionHandler names them): the request queue's filter and change check.
package queue;

public final class RequestQueue {
    private RequestQueue() {
    }

    public interface RequestFilter {
        boolean matchesTag(event.Task task);
    }

    public interface ChangeCheck {
        boolean consumeFlag();
    }
}
