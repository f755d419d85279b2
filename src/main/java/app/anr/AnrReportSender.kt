package app.anr

import a5.e_2
import j5.c0
import org.json.JSONArray
import java.util.concurrent.atomic.AtomicBoolean

object AnrReportSender {

    val isSending = AtomicBoolean(false)

    @JvmStatic
    fun sendCachedReports() {
        if (o5.a_2.b(AnrReportSender::class.java)) return

        try {
            if (c0.C()) return

            val anrDir = e_2.n()
            // A missing directory yields an empty array, so nothing is sent.
            val files = anrDir?.listFiles(l5.c_2.b) ?: emptyArray()

            val reports = files.map { l5.b_2.a_2.a(it) }
            val reportsToSend = reports.filter { it.b() }

            // The sort order decides which five are sent.
            val sortedReports = reportsToSend.sortedWith(m5.b_2.b)

            // At most five reports are sent at once
            val reportsArray = JSONArray()
            for (i in 0 until minOf(sortedReports.size, 5)) {
                reportsArray.put(sortedReports[i])
            }

            // Built from the whole sorted list, not only the five reports that were sent.
            val indicesArray = u4.c0(sortedReports, 1)
            e_2.r("anr_reports", reportsArray, indicesArray)

        } catch (t: Throwable) {
            // Any Throwable is passed to o5.a_2.a instead of reaching the caller.
            o5.a_2.a(t, AnrReportSender::class.java)
        }
    }
}
