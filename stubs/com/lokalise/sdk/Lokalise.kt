// Stand-in for the Lokalise Android SDK (com.lokalise.android:sdk, not served by Maven Central): init
// stores the keys; translations are the app's own strings (no over-the-air bundle is fetched).
package com.lokalise.sdk

import android.content.Context
import android.util.Log

object Lokalise {
    var sdkToken: String? = null
        private set
    var projectId: String? = null
        private set
    var isPreRelease = false
        private set
    private var appContext: Context? = null

    /** How many times translations were asked to update. */
    var updateCount = 0
        private set

    @JvmStatic
    fun init(context: Context, sdkToken: String, projectId: String) {
        appContext = context.applicationContext ?: context
        this.sdkToken = sdkToken
        this.projectId = projectId
        Log.i("Lokalise", "init project $projectId")
    }

    @JvmStatic
    fun setPreRelease(preRelease: Boolean) {
        isPreRelease = preRelease
    }

    /** No remote bundle here: the app's own strings stay the translations. */
    @JvmStatic
    fun updateTranslations() {
        check(appContext != null) { "Lokalise.init must be called first" }
        // Only the call is counted, unlike the Lokalise SDK, which downloads the latest
        // translation bundle here.
        updateCount++
    }

}
