// Stand-in for the push SDK (not served): a task/event that the event bus carries.
package event;

public interface Task {
}
