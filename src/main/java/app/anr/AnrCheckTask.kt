/*
 * Runs the ANR check as a Runnable so a scheduler can repeat it; each run fetches the
 * ActivityManager anew from the Facebook SDK's application context.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import com.facebook.FacebookSdk

/**
 * The detector's periodic check: looks up the ActivityManager of the application and lets
 * AnrDetector look for a "not responding" state of this process. Failures are swallowed.
 */
object AnrCheckTask : Runnable {
    override fun run() {
        try {
            val manager = FacebookSdk.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            AnrDetector.detectAnr(manager)
        } catch (e: Exception) {
            // ignored
        }
    }
}
