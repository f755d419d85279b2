/*
 * Gathers unrelated helpers in the SdkUtils companion: argument and container checks, validated
 * reads of JVM system properties, recursive file deletion and whole-file reading, a check that a
 * URL resolves only to the app's own custom-tab activity, and helpers over coroutine jobs and
 * continuations. The file-level Suppress lets it reference internal coroutine declarations such as
 * CancellableContinuationImpl and DispatchedContinuation. A SdkUtils instance also serves as a
 * ValueParser and as a SuccessContinuation over Bundles. Top-level vals define shared
 * completion-state symbols and two EmptyState values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pager

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import androidx.core.util.Pools
import com.facebook.FacebookSdk
import com.facebook.FacebookSdkNotInitializedException
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlin.coroutines.Continuation
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader


open class SdkUtils() : ValueParser<Any?>, SuccessContinuation<Bundle?, Bundle?> {

    /**
     * Discards all three arguments and builds the same object as the no-argument constructor.
     */
    constructor(flags: Int, first: Float, second: Float) : this()

    companion object {
        // Synchronized pool that keeps at most two released objects.
        val objectPool = Pools.SynchronizedPool<Any>(2)
        // Shared empty iterator and iterable, which can be reused because they hold no elements.
        val emptyIterator: Iterator<*> = emptyList<Any>().iterator()
        val emptyIterable: Iterable<*> = emptyList<Any>()

        // Ignores scope and count and always returns a job built with no parent.
        fun createEmptyResult(scope: Job?, count: Int): CompletableJob {
            return Job(null)
        }

        // The handle is disposed of when the continuation is cancelled.
        fun attachCompletionHandler(host: CancellableContinuation<*>, callback: DisposableHandle) {
            host.invokeOnCancellation { callback.dispose() }
        }

        val sharedInstance: SdkUtils = SdkUtils()

        // Reuses the claimed reusable continuation only when continuation is a
        // DispatchedContinuation and its state could be reset. Otherwise it wraps continuation in
        // a new CancellableContinuationImpl.
        fun getOrCreateCancellable(continuation: Continuation<*>): CancellableContinuation<*> {
            if (continuation !is DispatchedContinuation<*>) {
                return CancellableContinuationImpl(continuation, 1)
            }
            return continuation.claimReusableCancellableContinuation()?.takeIf { it.resetStateReusable() }
                ?: CancellableContinuationImpl(continuation, 2)
        }

        // Builds a VIEW intent with the DEFAULT and BROWSABLE categories for the URL and asks the
        // package manager which activities would handle it.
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
            // Any match other than the CustomTabActivity class in this app's own package returns
            // false at once. For example, two matches where one is a browser give false, and a
            // null or empty list leaves the result false.
            activityList?.forEach {
                if (it.activityInfo.name != "com.facebook.CustomTabActivity"
                    || it.activityInfo.packageName != context.packageName) {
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

        // Unlike sharedInstance and defaultInstance this one can be reassigned, and each of the
        // three starts as a separate new SdkUtils.
        var currentInstance: SdkUtils = SdkUtils()

        fun checkArgumentNotEmpty(arg: String, name: String) =
            require(arg.isNotEmpty()) {"Argument '$name' cannot be empty"}
        // Nulls are checked first, so a container holding a null throws NullPointerException,
        // while an empty container passes the loop and then fails require with
        // IllegalArgumentException.
        fun checkContainerNotEmpty(container: Collection<*>, name: String) {
            for (element in container) {
                if (element == null) {
                    throw NullPointerException("Container '$name' cannot contain null values")
                }
            }
            require(container.isNotEmpty()) {"Container '$name' cannot be empty"}
        }

        // Returns the input unchanged, so the check can be used inline in an assignment.
        fun checkNotNullOrEmpty(value: String?, name: String): String =
            require(!value.isNullOrEmpty()) {
                "Argument '$name' cannot be null or empty"
            }.let { value }

        fun checkSdkInitialized() {
            // Throws FacebookSdkNotInitializedException whenever the SDK is not initialized.
            if (!FacebookSdk.isInitialized()) {
                throw FacebookSdkNotInitializedException("The SDK has not been initialized," +
                        " make sure to call FacebookSdk.sdkInitialize()" +
                        " first.")
            }
        }

        // Widens to Long, validates through getLongProperty and narrows back, which loses nothing
        // because the range ends at Int.MAX_VALUE by default.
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
            // A missing or unreadable property returns defaultValue without any range check.
            val propValue = getSystemProperty(name) ?: return default
            // Text that is not a Long, such as "abc", throws IllegalStateException, and so does a
            // value outside min..max, such as "0" with the default min of 1.
            val value: Long = propValue.toLongOrNull()
                ?: throw IllegalStateException(
                    "System property '" +
                            name +
                            "' has unrecognized value '" +
                            propValue +
                            "'"
                )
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

        // Any present value other than "true" in any letter case yields false rather than
        // defaultValue.
        fun getBooleanProperty(name: String, defaultValue: Boolean) =
            getSystemProperty(name)?.toBoolean() ?: defaultValue

        /**
         *  @return Returns the state held by an [IncompleteStateBox] if not null, otherwise [state] itself.
         */
        fun unwrapCause(state: Any?): Any? = (state as? IncompleteStateBox)?.state ?: state

        /** Helper method that deletes a file or directory recursively. */
        fun deleteRecursively(file: File): Boolean {
            // A path that does not exist already counts as deleted.
            if (!file.exists())
                return true
            // Children are deleted first so the directory can be empty when it is deleted. Their
            // results are ignored, and the returned value reflects only the delete of the
            // top-level file.
            if (file.isDirectory) {
                file.listFiles()?.forEach {
                    deleteRecursively(it)
                }
            }
            return file.delete()
        }

        /** Read the file's text as whole string. */
        fun readFileText(file: File): String {
            // Reads with the platform default charset, and the reader and stream are closed even
            // if reading throws.
            val stream = FileInputStream(file)
            val reader = BufferedReader(InputStreamReader(stream))
            val builder = StringBuilder()
            try {
                while (true) {
                    val line = reader.readLine()
                    if (line == null)
                        break
                    // Every line, including the last, ends with a newline, so "a\r\nb" becomes
                    // "a\nb\n" and an empty file gives an empty string.
                    builder.append(line).append("\n")
                }
            } finally {
                reader.close()
                stream.close()
            }
            return builder.toString()
        }

    }

    /**
     * Passes the reader and scale unchanged to ValueParser.jsonToPoint.
     */
    override fun parse(reader: JsonReader, scale: Float): Any? =
        ValueParser.jsonToPoint(reader, scale)

    /**
     * Both branches return an already completed task: null when the bundle has the
     * "google.messenger" key, otherwise the bundle itself, which may be null.
     */
    override fun then(bundle: Bundle?): Task<Bundle?> {
        return if (bundle?.containsKey("google.messenger") == true) Tasks.forResult(null) else Tasks.forResult(bundle)
    }
}


// Unique Symbols For Completion States.
public val COMPLETING_ALREADY = Symbol("COMPLETING_ALREADY")
public val COMPLETING_WAITING_CHILDREN = Symbol("COMPLETING_WAITING_CHILDREN")
public val COMPLETING_RETRY = Symbol("COMPLETING_RETRY")
public val TOO_LATE_TO_CANCEL = Symbol("TOO_LATE_TO_CANCEL")
public val SEALED = Symbol("SEALED")

/**
 * Two shared EmptyState instances, created once when the file's top-level values are initialized.
 */
public val FALSE_RESULT = EmptyState(false)
public val TRUE_RESULT = EmptyState(true)
