// Stand-in for Crashlytics' breadcrumb handler (firebase-crashlytics, Google Maven only).
package com.google.firebase.crashlytics.internal.analytics;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
