// Stand-in for the push SDK (not served): a subscription to the event bus; cancel ends it.
package app.tasks;

public interface Subscription {
    void cancel();
}
