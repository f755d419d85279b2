/*
 * Small value holders for job completion states. Each keeps its constructor argument, and toString
 * makes them readable: Symbol("X") prints <X>, and EmptyState(false) prints Empty{New}.
 */
package app.pager

/** A named marker value for a job's completion states. */
class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}

/** The state of a job that has no handlers yet. */
class EmptyState(val isActive: Boolean) {
    override fun toString(): String = "Empty{${if (isActive) "Active" else "New"}}"
}

/** Wraps a state that is itself a job state while the job completes. */
class IncompleteStateBox(@JvmField val state: Any?)
