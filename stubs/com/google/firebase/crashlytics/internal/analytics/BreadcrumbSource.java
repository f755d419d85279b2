// Stand-in for Crashlytics' breadcrumb source (firebase-crashlytics, Google Maven only).
package com.google.firebase.crashlytics.internal.analytics;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
