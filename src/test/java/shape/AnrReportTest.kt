/*
 * Simulates an ANR detected while the main thread is inside a Facebook SDK call, then follows the
 * saved report through sending and the server's reply. A Robolectric shadow makes ActivityManager
 * report this process as not responding, and the SDK executor only collects requests. The test
 * checks that one report file is written, that sending queues exactly one request, and that the
 * completion callback deletes the file only on a successful response.
 */
package shape

import android.app.ActivityManager
import android.app.ActivityManager.ProcessErrorStateInfo
import android.content.Context
import android.os.Process
import app.anr.AnrDetector
import app.anr.AnrReportSender
import app.anr.ReportsSentCallback
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager
import java.io.File
import java.util.concurrent.Executor

/** The device reports this process as not responding. */
@Implements(ActivityManager::class)
class NotRespondingActivityManager : ShadowActivityManager() {
    /**
     * Replaces the real lookup, so every call reports the same single error entry.
     */
    @Implementation
    protected fun getProcessesInErrorState(): List<ProcessErrorStateInfo> = listOf(ProcessErrorStateInfo().apply {
        condition = ProcessErrorStateInfo.NOT_RESPONDING
        // This process's uid, so the entry matches the process being checked.
        uid = Process.myUid()
        shortMsg = "Input dispatching timed out"
    })
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NotRespondingActivityManager::class])
class AnrReportTest {
    // C3: an ANR while the main thread is inside the Facebook SDK is saved; sendCachedReports sends it
    @Test
    fun anrIsSavedAndSent() {
        val app = RuntimeEnvironment.getApplication()
        // Collects the SDK's background work without running it, so request counts can be
        // compared.
        val requests = mutableListOf<Runnable>()
        // the Graph API is not there: requests are kept, not run
        FacebookSdk.setExecutor(Executor { requests.add(it) })
        FacebookSdk.setApplicationId("1234")
        FacebookSdk.setClientToken("token")
        FacebookSdk.sdkInitialize(app)
        val manager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // run the check from inside an SDK call, as when the SDK blocks the main thread
        FacebookSdk.sdkInitialize(app) { AnrDetector.detectAnr(manager) }

        // Reports are files in the instrument cache directory whose names start with anr_log_.
        // listFiles returns null if the directory is missing, and !! turns that into a failure.
        val reports = File(app.cacheDir, "instrument").listFiles { _, name -> name.startsWith("anr_log_") }!!
        assertEquals(1, reports.size)
        val before = requests.size
        AnrReportSender.sendCachedReports()
        // Sending the cached reports adds exactly one request to the executor.
        assertEquals(before + 1, requests.size)

        // the server's answer: a report is deleted only once the upload succeeded
        val saved = reports.map { InstrumentData.Builder.load(it) }
        // A response with success false leaves the report file in place.
        ReportsSentCallback(saved, 1).onCompleted(GraphResponse(GraphRequest(), null, "", JSONObject("{\"success\":false}")))
        assertTrue(reports[0].exists())
        ReportsSentCallback(saved, 1).onCompleted(GraphResponse(GraphRequest(), null, "", JSONObject("{\"success\":true}")))
        assertFalse(reports[0].exists())
    }
}
