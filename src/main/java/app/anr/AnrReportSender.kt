/*
 * Loads the stored instrument reports, keeps only the valid ones, sorts them with
 * OrderComparator.entryOrder and passes up to the first five to InstrumentUtility.sendReports
 * under "anr_reports". Nothing runs when CrashShieldHandler flags this object as crashing or when
 * data processing is restricted.
 */
package app.anr

import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONArray
import java.util.concurrent.atomic.AtomicBoolean

object AnrReportSender {

    val isSending = AtomicBoolean(false)

    @JvmStatic
    fun sendCachedReports() {
        if (CrashShieldHandler.isObjectCrashing(AnrReportSender::class.java)) return

        try {
            if (Utility.isDataProcessingRestricted) return

            val anrDir = InstrumentUtility.getInstrumentReportDir()
            // A null report directory gives an empty array, so sendReports is still called, with
            // an empty JSON array.
            val files = anrDir?.listFiles(AnrReportFileFilter) ?: emptyArray()

            val reports = files.map { InstrumentData.Builder.load(it) }
            val reportsToSend = reports.filter { it.isValid }

            // The callback gets the whole sorted list, not only the five that are sent.
            val sortedReports = reportsToSend.sortedWith(OrderComparator.entryOrder)

            // At most five reports are sent at once
            val reportsArray = JSONArray()
            // With eight valid reports, minOf gives 5, so indices 0 to 4 are put into the array.
            for (i in 0 until minOf(sortedReports.size, 5)) {
                reportsArray.put(sortedReports[i])
            }

            val callback = ReportsSentCallback(sortedReports, 1)
            InstrumentUtility.sendReports("anr_reports", reportsArray, callback)

        } catch (t: Throwable) {
            // Any Throwable is passed to handleThrowable instead of reaching the caller.
            CrashShieldHandler.handleThrowable(t, AnrReportSender::class.java)
        }
    }
}
