// Stand-in for Crashlytics' AnalyticsDeferredProxy (firebase-crashlytics, Google Maven only): holds the
// event logger and breadcrumb source in use until Firebase Analytics becomes available.
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbSource;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsDeferredProxy {
    public volatile AnalyticsEventLogger analyticsEventLogger = (name, params) -> { };
    public volatile BreadcrumbSource breadcrumbSource = handler -> { };
    public final List<BreadcrumbHandler> breadcrumbHandlerList = new ArrayList<>();
}
