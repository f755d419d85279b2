// Stand-in for the start-up service that ApplicationLauncher restarts as logging.SortLogger (an SDK
// whose identity the tree does not keep): init starts a service context, stop ends it.
package logging

import android.util.Log

object SortLogger {
    @JvmField
    var serviceContext: ServiceContext? = null

    @JvmStatic
    fun init() {
        serviceContext = ServiceContext().also { it.running = true }
        Log.i("SortLogger", "started")
    }

    class ServiceContext {
        var running = false

        fun stop() {
            running = false
        }
    }
}
