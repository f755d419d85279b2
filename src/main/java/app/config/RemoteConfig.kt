/*
 * Holds a configuration map. instance starts with an empty one and can be swapped atomically.
 */
package app.config

import java.util.concurrent.atomic.AtomicReference

/**
 * The configuration a validator works with; the current one is held in [instance].
 */
class RemoteConfig(private val values: Map<String, Any> = emptyMap()) {

    /**
     * Returns the whole map, typed as Any.
     */
    fun value(): Any = values

    companion object {
        @JvmField
        val instance: AtomicReference<RemoteConfig> = AtomicReference(RemoteConfig())
    }
}
