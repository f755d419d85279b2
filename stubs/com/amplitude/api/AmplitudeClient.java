// Stand-in for Amplitude's client (com.amplitude:android-sdk, not served here): records each logged
// event with its properties and writes it to the log; nothing is uploaded.
package com.amplitude.api;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class AmplitudeClient {
    public static final String TAG = "com.amplitude.api.AmplitudeClient";

    private Context context;
    private String apiKey;
    private boolean foregroundTracking;

    /** Every event logged so far, in order. */
    public final List<Event> events = new ArrayList<>();

    /**
     * The userId argument is ignored here, while Amplitude's client sets it as the user id.
     */
    public synchronized AmplitudeClient initialize(Context context, String apiKey, String userId) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.apiKey = apiKey;
        return this;
    }

    /**
     * Only a flag is stored here; Amplitude registers activity lifecycle callbacks on the
     * application to track sessions.
     */
    public AmplitudeClient enableForegroundTracking(Application application) {
        foregroundTracking = application != null;
        return this;
    }

    /** True once initialize gave a context and a key; else logs who asked too early. */
    public synchronized boolean contextAndApiKeySet(String methodName) {
        if (context == null) {
            Log.e(TAG, "context cannot be null, set context with initialize() before calling " + methodName);
            return false;
        }
        if (Utils.isEmptyString(apiKey)) {
            Log.e(TAG, "apiKey cannot be null or empty, set apiKey with initialize() before calling " + methodName);
            return false;
        }
        return true;
    }

    public void logEvent(String eventType, JSONObject eventProperties) {
        if (!Utils.isEmptyString(eventType) && contextAndApiKeySet("logEvent()")) {
            logEventAsync(eventType, eventProperties, null, null, null, null, System.currentTimeMillis(), false, null);
        }
    }

    /**
     * Only type, properties and timestamp are kept here; Amplitude's client stores or sends the
     * other arguments with the event.
     */
    public long logEventAsync(String eventType, JSONObject eventProperties, JSONObject apiProperties,
            JSONObject userProperties, JSONObject groups, JSONObject groupProperties, long timestamp,
            boolean outOfSession, Object extra) {
        JSONObject properties = eventProperties == null ? new JSONObject() : eventProperties;
        synchronized (events) {
            events.add(new Event(eventType, properties, timestamp));
            Log.i(TAG, "logEvent " + eventType + " " + properties);
            return events.size();
        }
    }

    public static final class Event {
        public final String type;
        public final JSONObject properties;
        public final long timestamp;

        Event(String type, JSONObject properties, long timestamp) {
            this.type = type;
            this.properties = properties;
            this.timestamp = timestamp;
        }
    }
}
