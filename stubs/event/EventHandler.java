// Stand-in for the push SDK (not served): a handler of the events of one type on the event bus.
package event;

public interface EventHandler {
    void dispatch(Task event);
}
