// Stand-in for Crashlytics' report on disk (firebase-crashlytics, Google Maven only): the session and its file.
package com.google.firebase.crashlytics.internal.common;

import java.io.File;

/**
 * Holds no CrashlyticsReport here; Crashlytics' class carries the report beside the session id and
 * file.
 */
public final class CrashlyticsReportWithSessionId {
    private final String sessionId;
    private final File reportFile;

    public CrashlyticsReportWithSessionId(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public String getSessionId() {
        return sessionId;
    }

    public File getReportFile() {
        return reportFile;
    }
}
