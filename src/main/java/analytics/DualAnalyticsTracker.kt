/*
 * Sends each AnalyticsEvent to three sinks in turn: Firebase gets a Bundle with typed values, the
 * Amplitude client gets a JSONObject queued asynchronously, and AppsFlyer gets a HashMap. Each
 * sink rebuilds its own copy of event.params.
 */
package analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Utils

/**
 * Sends every event to Firebase, to the event logger and to AppsFlyer.
 */
class DualAnalyticsTracker(
    val firebaseAnalytics: FirebaseAnalytics,
    val eventLogger: AmplitudeClient,
    val context: Context
) : EventTracker {

    override fun track(event: AnalyticsEvent) {
        firebaseAnalytics.logEvent(event.name, Bundle().apply {
            event.params.forEach { param ->
                val key = param.key
                // Only Long, String and Double keep their type; an Int page value of 2 is not a
                // Long, so it is stored as the string "2".
                when (val value = param.value) {
                    is Long -> putLong(key, value)
                    is String -> putString(key, value)
                    is Double -> putDouble(key, value)
                    else -> putString(key, value.toString())
                }
            }
        })

        val jsonParams = JSONObject()
        // A JSONException ends the loop, so the params put so far are kept, the rest are left out,
        // and the event is still sent.
        try {
            event.params.forEach { param ->
                jsonParams.put(param.key, param.value)
            }
        } catch (e: JSONException) {
            System.err.println("Invalid JSON")
            e.printStackTrace()
        }

        val eventName = event.name
        val timestamp = System.currentTimeMillis()
        // The event is only queued when it has a name and the logger is ready
        val canLog = if (Utils.isEmptyString(eventName)) {
            Log.e(AmplitudeClient.TAG, "Argument eventType cannot be null or blank in logEvent()")
            false
        } else {
            eventLogger.contextAndApiKeySet("logEvent()")
        }
        // When canLog is false, only this call is skipped; Firebase has already been called and
        // AppsFlyer still runs.
        if (canLog) {
            eventLogger.logEventAsync(eventName, jsonParams, null, null, null, null, timestamp, false, null)
        }

        // AppsFlyer receives the raw values, so an Int stays an Int here, unlike in the Firebase
        // bundle.
        val eventValues = HashMap<String, Any?>()
        event.params.forEach { param ->
            eventValues[param.key] = param.value
        }
        AppsFlyerLib.getInstance().logEvent(
            context,
            event.name,
            eventValues
        )
    }
}
