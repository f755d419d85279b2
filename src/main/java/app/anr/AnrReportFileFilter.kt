/*
 * Matches whole file names against a pattern compiled once: the ANR report prefix, one or more
 * digits, then .json. The directory argument is ignored.
 */
package app.anr

import com.facebook.internal.instrument.InstrumentUtility
import java.io.File
import java.io.FilenameFilter

/** Accepts the ANR report files InstrumentData.save() writes: anr_log_<timestamp>.json. */
object AnrReportFileFilter : FilenameFilter {
    private val pattern = Regex("^" + InstrumentUtility.ANR_REPORT_PREFIX + "[0-9]+\\.json$")

    override fun accept(dir: File?, name: String): Boolean = pattern.matches(name)
}
