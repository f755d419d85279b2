package app.pager

import ah.w_2
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import j7.r8_2
import j7.s8_2
import p3.a0
import p3.l_2
import u4.x_2
import u4.y_2
import vg.b1_2
import vg.h_2
import vg.m0_2
import vg.n0_2
import vg.o0_2
import vg.q
import vg.r1_2
import vg.x0_2
import w7.i_2
import w7.j_2
import w7.m_2
import z.d_2
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader


open class SdkUtils() : a0<Any?>, i_2<Bundle?, Bundle?> {

    constructor(flags: Int, first: Float, second: Float) : this()

    companion object {
        const val ZERO = 0

        val objectPool = d_2(2)
        val emptyIterator: Iterator<*> = r8_2()
        val emptyIterable: Iterable<*> = s8_2()

        // Ignores scope and count and always returns r1_2 built with null.
        fun createEmptyResult(scope: b1_2?, count: Int): q {
            return r1_2(null)
        }

        fun attachCompletionHandler(host: h_2, callback: m0_2) {
            host.n(n0_2(callback))
        }

        val sharedInstance: SdkUtils = SdkUtils()

        // Reuses continuation.j() only when continuation is ah.h_2 and its B() is true. Otherwise
        // it wraps continuation in a new vg.i_2.
        fun getOrCreateCancellable(continuation: dg.c_2<*>): vg.i_2<*> {
            if (continuation !is ah.h_2<*>) {
                return vg.i_2(continuation, 1)
            }
            return continuation.j()?.takeIf { it.B() } ?: vg.i_2(continuation, 2)
        }

        // True only when at least one activity resolves and every one is the CustomTabActivity
        // named below in this app's package. A null PackageManager or an empty list gives false.
        fun canHandleCustomTab(context: Context, url: String): Boolean {
            val pm: PackageManager? = context.packageManager
            val activityList: List<ResolveInfo>? = pm?.run {
                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    data = Uri.parse(url)
                }
                queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
            }

            var isValid = false
            activityList?.forEach {
                if (it.activityInfo.name != "com.facebook.CustomTabActivity"
                    || it.activityInfo.packageName != context.packageName) {
                    // The first non-matching handler ends the check immediately.
                    return false
                }
                isValid = true
            }

            return isValid
        }

        val STORAGE_PERMISSIONS: Array<String> = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        val CAMERA_PERMISSIONS: Array<String> = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        val defaultInstance: SdkUtils = SdkUtils()

        var currentInstance: SdkUtils = SdkUtils()

        fun checkArgumentNotEmpty(arg: String, name: String) =
            require(arg.isNotEmpty()) {"Argument '$name' cannot be empty"}
        // A null element throws NullPointerException. An empty container throws
        // IllegalArgumentException.
        fun checkContainerNotEmpty(container: Collection<*>, name: String) {
            for (element in container) {
                if (element == null) {
                    throw NullPointerException("Container '$name' cannot contain null values")
                }
            }
            require(container.isNotEmpty()) {"Container '$name' cannot be empty"}
        }

        // Null or empty throws IllegalArgumentException; otherwise the same non-null value is
        // returned.
        fun checkNotNullOrEmpty(value: String?, name: String): String =
            require(!value.isNullOrEmpty()) {
                "Argument '$name' cannot be null or empty"
            }.let { value }

        fun checkSdkInitialized() {
            // Throws y_2 whenever x_2.j() returns false.
            if (!x_2.j()) {
                throw y_2("The SDK has not been initialized," +
                        " make sure to call FacebookSdk.sdkInitialize()" +
                        " first.")
            }
        }

        // The bounds come from Ints, so a value that passes the range check converts to Int
        // without loss.
        fun getIntProperty(
            name: String,
            defaultValue: Int,
            min: Int = 1,
            max: Int = Int.MAX_VALUE
        ) = getLongProperty(
            name,
            defaultValue.toLong(),
            min.toLong(),
            max.toLong()
        ).toInt()

        fun getLongProperty(
            name: String,
            defaultValue: Long,
            min: Long = 1,
            max: Long = Long.MAX_VALUE
        ): Long {
            val default = defaultValue
            // An unset or unreadable property returns defaultValue without the range check. For
            // example, a default of 0 is returned even though min is 1.
            val propValue = getSystemProperty(name) ?: return default
            // A value that does not parse as a Long throws IllegalStateException rather than
            // falling back to the default.
            val value: Long = propValue.toLongOrNull()
                ?: throw IllegalStateException(
                    "System property '" +
                            name +
                            "' has unrecognized value '" +
                            propValue +
                            "'"
                )
            // Both bounds are inclusive, and a value outside them throws IllegalStateException.
            check(value in min..max) {
                "System property '" +
                        name +
                        "' should be in range " +
                        "$min..$max, but is '" +
                        value +
                        "'"
            }

            return value
        }

        fun getSystemProperty(name: String): String? {
            return try {
                System.getProperty(name)
            } catch (ex: SecurityException) {
                null
            }
        }

        fun getBooleanProperty(name: String, defaultValue: Boolean) =
            getSystemProperty(name)?.toBoolean() ?: defaultValue

        /**
         *  @return Returns the state held by an [x0_2] if not null, otherwise [state] itself.
         */
        fun unwrapCause(state: Any?): Any? = (state as? x0_2)?.a ?: state

        /** Helper method that deletes a file or directory recursively. */
        fun deleteRecursively(file: File): Boolean {
            // A missing path counts as already deleted.
            if (!file.exists())
                return true
            if (file.isDirectory) {
                // Child results are ignored. If a child survives, the directory stays non-empty
                // and the final delete returns false. A null listing is skipped.
                file.listFiles()?.forEach {
                    deleteRecursively(it)
                }
            }
            return file.delete()
        }

        /** Read the file's text as whole string. */
        fun readFileText(file: File): String {
            // Uses the platform default charset. Every line, including the last, gets a trailing
            // newline. An empty file gives an empty string.
            val stream = FileInputStream(file)
            val reader = BufferedReader(InputStreamReader(stream))
            val builder = StringBuilder()
            try {
                while (true) {
                    val line = reader.readLine()
                    if (line == null)
                        break
                    builder.append(line).append("\n")
                }
            } finally {
                reader.close()
                stream.close()
            }
            return builder.toString()
        }

    }

    override fun d(reader: q3.c_2, scale: Float): Any? =
        l_2.b(reader, scale)

    override fun g(bundle: Bundle?): j_2<Bundle?> {
        val bundlePromise = s6.c_2.h
        // Only a bundle with the key "google.messenger" maps to null; every other bundle,
        // including null, passes through.
        return if (bundle?.containsKey("google.messenger") == true) m_2.e(null) else m_2.e(bundle)
    }
}


// Unique Symbols For Completion States.
public val COMPLETING_ALREADY = w_2("COMPLETING_ALREADY")
public val COMPLETING_WAITING_CHILDREN = w_2("COMPLETING_WAITING_CHILDREN")
public val COMPLETING_RETRY = w_2("COMPLETING_RETRY")
public val TOO_LATE_TO_CANCEL = w_2("TOO_LATE_TO_CANCEL")
public val SEALED = w_2("SEALED")

public val FALSE_RESULT = o0_2(false)
public val TRUE_RESULT = o0_2(true)
