/*
 * Test helpers for the recorded analytics events and for FileProvider's static cache: the cache
 * field is cleared by reflection, and every access to the event list locks on that list.
 */
package bg

import android.content.Context
import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.Shadows.shadowOf

/** Events are tracked on the IO dispatcher: forget the recorded ones, then wait for the named one. */
fun clearEvents(context: Context) = synchronized(FirebaseAnalytics.getInstance(context).events) {
    FirebaseAnalytics.getInstance(context).events.clear()
}

/** FileProvider keeps each authority's roots statically; every test has its own data dir. */
fun forgetFileProviderRoots() =
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        .get(null) as MutableMap<*, *>).clear()

/**
 * Polls every 20 ms for up to 10 s and idles the main looper between tries so posted main-thread
 * work can run; it returns the most recent event with that name.
 */
fun awaitEvent(context: Context, name: String): FirebaseAnalytics.Event {
    val end = System.currentTimeMillis() + 10000
    while (System.currentTimeMillis() < end) {
        synchronized(FirebaseAnalytics.getInstance(context).events) {
            FirebaseAnalytics.getInstance(context).events.lastOrNull { it.name == name }
        }?.let { return it }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
    // Reached only after the deadline passes without a match.
    throw AssertionError("event $name was not tracked")
}
