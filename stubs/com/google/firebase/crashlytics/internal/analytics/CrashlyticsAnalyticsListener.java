// Stand-in for Crashlytics' Analytics listener (firebase-crashlytics, Google Maven only): hands each
// event Analytics reports to the breadcrumb receiver, and "clx" events to the origin receiver.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public class CrashlyticsAnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
    public AnalyticsEventReceiver breadcrumbEventReceiver;
    public AnalyticsEventReceiver crashlyticsOriginEventReceiver;

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
        if (extras == null) {
            return;
        }
        String name = extras.getString("name");
        if (name == null) {
            return;
        }
        Bundle params = extras.getBundle("params");
        AnalyticsEventReceiver receiver = "clx".equals(params == null ? null : params.getString("_o"))
                ? crashlyticsOriginEventReceiver : breadcrumbEventReceiver;
        if (receiver != null) {
            receiver.onEvent(name, params == null ? new Bundle() : params);
        }
    }
}
