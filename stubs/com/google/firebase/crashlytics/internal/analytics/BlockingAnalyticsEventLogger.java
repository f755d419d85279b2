// Stand-in for Crashlytics' blocking event logger (firebase-crashlytics, Google Maven only): logs an
// event and waits up to the timeout for Analytics to report it back.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BlockingAnalyticsEventLogger implements AnalyticsEventReceiver, AnalyticsEventLogger {
    private final CrashlyticsOriginAnalyticsEventLogger baseAnalyticsEventLogger;
    private final int timeout;
    private final TimeUnit timeUnit;
    private CountDownLatch eventLatch;

    public BlockingAnalyticsEventLogger(CrashlyticsOriginAnalyticsEventLogger base, int timeout, TimeUnit timeUnit) {
        this.baseAnalyticsEventLogger = base;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        // The lock is released while waiting here, so a concurrent call replaces eventLatch;
        // Crashlytics holds its lock for the whole call.
        CountDownLatch latch = new CountDownLatch(1);
        synchronized (this) {
            eventLatch = latch;
        }
        baseAnalyticsEventLogger.logEvent(name, params);
        try {
            latch.await(timeout, timeUnit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (this) {
            eventLatch = null;
        }
    }

    @Override
    public synchronized void onEvent(String name, Bundle params) {
        if (eventLatch != null && "_ae".equals(name)) {
            eventLatch.countDown();
        }
    }
}
