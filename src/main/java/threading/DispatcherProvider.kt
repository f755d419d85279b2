/*
 * Abstracts three coroutine dispatchers: io is a property, while main and background are
 * functions.
 */
package threading

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The coroutine dispatchers the view models run their work on (DI passes one app-wide instance).
 */
interface DispatcherProvider {
    val io: CoroutineDispatcher

    fun main(): CoroutineDispatcher

    fun background(): CoroutineDispatcher
}
