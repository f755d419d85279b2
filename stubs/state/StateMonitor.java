// Stand-in for a library's state monitor (the class behind the flag consumers of CallbackDispatcher and
// ActionHandler; not served): refresh() updates the change flag, which the consumer reads once.
package state;

public abstract class StateMonitor {
    public boolean changed;

    public abstract void refresh();
}
