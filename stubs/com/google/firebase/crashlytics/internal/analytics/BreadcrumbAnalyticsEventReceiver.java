// Stand-in for Crashlytics' breadcrumb receiver (firebase-crashlytics, Google Maven only): turns each
// analytics event into a breadcrumb for the registered handler.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public class BreadcrumbAnalyticsEventReceiver implements AnalyticsEventReceiver, BreadcrumbSource {
    private BreadcrumbHandler breadcrumbHandler;

    @Override
    public synchronized void onEvent(String name, Bundle params) {
        if (breadcrumbHandler != null) {
            // Crashlytics writes the name and params as JSON after the prefix; this stub appends
            // Bundle.toString().
            breadcrumbHandler.handleBreadcrumb("$A$:" + name + (params == null ? "" : params.toString()));
        }
    }

    @Override
    public synchronized void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        this.breadcrumbHandler = handler;
    }
}
