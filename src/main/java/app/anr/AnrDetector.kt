package app.anr

import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrDetector {

    val uid = Process.myUid()
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * JSON of the last reported main-thread stack; it suppresses repeat reports.
     */
    var lastStackTrace = ""
    val detectorRunnable: Runnable = AnrCheckTask

    @JvmStatic
    fun detectAnr(manager: ActivityManager) {
        if (CrashShieldHandler.isObjectCrashing(AnrDetector::class.java)) return

        try {
            // The list can be null, which means no reports.
            val errorStates = manager.processesInErrorState
            if (errorStates != null) {
                for (error in errorStates) {
                    // Only this process's "not responding" state is of interest
                    if (error.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING ||
                        error.uid != uid
                    ) continue

                    // The stack is taken from the main thread now, not from the error info.
                    val mainThread = Looper.getMainLooper().thread
                    val stackTraceElements = mainThread.stackTrace

                    val jsonArray = JSONArray()
                    for (element in stackTraceElements) {
                        jsonArray.put(element.toString())
                    }
                    val currentStack = jsonArray.toString()

                    // Skip a stack that was already reported
                    if (currentStack == lastStackTrace) continue
                    if (!InstrumentUtility.isSDKRelatedThread(mainThread)) continue

                    // Updated only after isSDKRelatedThread accepts the thread, so a rejected stack is checked
                    // again on a later call.
                    lastStackTrace = currentStack
                    InstrumentData.Builder.build(error.shortMsg, currentStack).save()
                }
            }
        } catch (t: Throwable) {
            // Any Throwable is passed to handleThrowable instead of reaching the caller.
            CrashShieldHandler.handleThrowable(t, AnrDetector::class.java)
        }
    }
}
