/*
 * Supplies the coroutines library's standard dispatchers, returning the shared IO, Main and
 * Default instances for io, main() and background().
 */
package providers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import threading.DispatcherProvider

class DispatcherProviderImpl : DispatcherProvider {
    override val io: CoroutineDispatcher = Dispatchers.IO

    override fun main(): CoroutineDispatcher = Dispatchers.Main

    override fun background(): CoroutineDispatcher = Dispatchers.Default
}
