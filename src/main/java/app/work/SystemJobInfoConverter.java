/*
 * Holds a log tag and the component name of SystemJobService, resolved once in the constructor.
 */
package app.work;

import logging.WorkLogger;

import android.content.ComponentName;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.background.systemjob.SystemJobService;

public class SystemJobInfoConverter {
    public static final String TAG = WorkLogger.createTag("SystemJobInfoConverter");

    public final ComponentName componentName;

    public SystemJobInfoConverter(@NonNull Context context) {
        // Using the application context gives the component the app's own package, whichever
        // context was passed in.
        Context appContext = context.getApplicationContext();
        componentName = new ComponentName(appContext, SystemJobService.class);
    }
}
