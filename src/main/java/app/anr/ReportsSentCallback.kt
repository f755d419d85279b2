/*
 * Clears reports only for kind 1 and only on a success answer; a missing body or a success value
 * other than true leaves every file in place, and other kinds do nothing.
 */
package app.anr

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData

/**
 * Completion of an upload of reports. Kind 1: once the server answers success, every report of
 * the list is cleared (its file deleted).
 */
class ReportsSentCallback(val reports: List<InstrumentData>, val kind: Int) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        when (kind) {
            1 -> if (response.error == null && response.jsonObject?.optBoolean("success") == true) {
                reports.forEach { it.clear() }
            }
        }
    }
}
