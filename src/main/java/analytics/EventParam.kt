/*
 * Holds one event parameter; the data class supplies equality, hashing and toString.
 */
package analytics

data class EventParam(val key: String, val value: Any)
