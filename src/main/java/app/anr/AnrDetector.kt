package app.anr

import a5.e_2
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
    val detectorRunnable: Runnable = w4.a_2.w

    @JvmStatic
    fun detectAnr(manager: ActivityManager) {
        if (o5.a_2.b(AnrDetector::class.java)) return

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
                    if (!e_2.o(mainThread)) continue

                    // Updated only after e_2.o accepts the thread, so a rejected stack is checked
                    // again on a later call.
                    lastStackTrace = currentStack
                    l5.b_2(error.shortMsg, currentStack, null).c()
                }
            }
        } catch (t: Throwable) {
            // Any Throwable is passed to o5.a_2.a instead of reaching the caller.
            o5.a_2.a(t, AnrDetector::class.java)
        }
    }
}
