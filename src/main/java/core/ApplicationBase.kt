/*
 * Starts the app's own services and the billing and attribution SDKs once per process, and tracks
 * which activity is resumed. Subclasses supply the keys, the debug-log flag and their setup in
 * initServices, which runs before either SDK starts. The inner tracker stores a weak reference on
 * resume and drops it on pause, and currentActivity reads that reference, so it yields null
 * between a pause and the next resume.
 */
package core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adapty.Adapty
import com.appsflyer.AppsFlyerLib
import java.lang.ref.WeakReference

/**
 * The app's Application base: on create it starts the app's own services, then activates billing
 * with [billingKey] and AppsFlyer with [appsFlyerKey]. It also tells the billing code which activity
 * is in front, for purchases.
 */
abstract class ApplicationBase : Application(), ActivityProvider {
    /**
     * Weak, so a finished activity can still be collected; null until the first resume and after a
     * matching pause.
     */
    private var resumedActivity: WeakReference<Activity>? = null

    abstract fun billingKey(): String

    abstract fun appsFlyerKey(): String

    abstract fun useTestMode(): Boolean

    abstract fun initServices()

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(ResumedActivityTracker())
        initServices()
        Adapty.activate(this, billingKey())
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.setDebugLog(useTestMode())
        appsFlyer.init(appsFlyerKey(), null, this)
        appsFlyer.start(this)
    }

    override fun currentActivity(): Activity? = resumedActivity?.get()

    private inner class ResumedActivityTracker : ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            resumedActivity = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            // Compared by identity, so a pause arriving after another activity's resume leaves the
            // newer one in place.
            if (resumedActivity?.get() === activity) resumedActivity = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }
}
