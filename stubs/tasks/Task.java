// Stand-in for the push SDK (not served; its classes as ActionHandler names them): a queued task.
package tasks;

public interface Task {
}
