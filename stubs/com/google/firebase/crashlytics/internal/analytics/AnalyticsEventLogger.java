// Stand-in for Crashlytics' analytics event logger (firebase-crashlytics, Google Maven only).
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(String name, Bundle params);
}
