// Stand-in for the push SDK (not served): a task or event that the event bus and the request queue carry.
package event;

public interface Task {
}
