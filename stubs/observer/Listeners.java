// Stand-in for the push SDK (not served): an iterable set of listeners.
package observer;

public interface Listeners<T> extends Iterable<T> {
}
