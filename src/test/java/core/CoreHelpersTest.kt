/*
 * Covers the CommonUtils helpers and the small executors and tasks around them. These include
 * message formatting, clamping, a lookup table, the cached event logger, the push token, the
 * lifecycle scope, copying to the clipboard, the main-thread executor and a delayed call.
 * AppContext is initialized with the Application before the logger and token calls that follow.
 * Separate tests check which text input types count as sensitive, and that the table size check
 * and checkState throw.
 */
package core

import android.graphics.Bitmap
import android.net.Uri
import android.text.InputType
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.core.CommonUtils
import app.core.LoggerOptions
import app.executor.WorkManagerTaskExecutor
import app.inputvalidation.InputValidator
import app.scheduler.UiExecutorFactory
import app.tasks.DelayTarget
import app.tasks.DelayedCall
import app.tasks.ResultSource
import app.work.SystemJobInfoConverter
import com.google.firebase.concurrent.UiExecutor
import components.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class CoreHelpersTest {
    // C6: the CommonUtils helpers and the small executors/tasks around them
    @Test
    fun helpersDoTheirWork() {
        // Arguments beyond the placeholders are appended in brackets: the one %s takes 1, and 2
        // and 3 become [2, 3].
        assertEquals("a 1 [2, 3]", CommonUtils.lenientFormat("a %s", 1, 2, 3))
        // 15 is above the upper bound, so 10 is returned.
        assertEquals(10, CommonUtils.clamp(15, 0, 10))
        val table = CommonUtils.createTable(512)
        // 65535 reads back unchanged through the unsigned reader, not as a negative number.
        CommonUtils.writeEntry(table, 3, 65535)
        assertEquals(65535, CommonUtils.readUnsignedEntry(table, 3))

        val app = RuntimeEnvironment.getApplication()
        AppContext.initialize(app)
        val logger = CommonUtils.getEventLogger()
        // Repeated calls return the same logger instance.
        assertSame(logger, CommonUtils.getEventLogger())
        assertEquals("segmentation-selfie", logger.libraryName)
        assertEquals(LoggerOptions("segmentation-selfie", true, 1), logger.session.options)

        val token = CommonUtils.getPushToken()
        assertEquals(token, CommonUtils.getPushToken())
        CommonUtils.deleteFirebaseToken()
        // After the token is deleted, the next call produces a different token.
        assertNotEquals(token, CommonUtils.getPushToken())

        val owner = object : LifecycleOwner {
            // createUnsafe skips LifecycleRegistry's main-thread checks.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // The scope is cached per owner, so both calls return the same object.
        assertSame(CommonUtils.getLifecycleScope(owner), CommonUtils.getLifecycleScope(owner))

        var copied: Uri? = null
        bg.forgetFileProviderRoots()
        // The callback receives a content Uri whose file name is the given label with a png
        // extension.
        CommonUtils.copyImageToClipboard(app, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "cut") { copied = it }
        assertEquals("content", copied!!.scheme)
        assertTrue(copied.toString().endsWith("cut.png"))

        val ran = mutableListOf<String>()
        val executor = WorkManagerTaskExecutor(Executors.newSingleThreadExecutor())
        executor.mainThreadExecutor.execute { ran.add("main") }
        // The main-thread task runs only when the looper is idled, so "main" is recorded before
        // the delayed call.
        ShadowLooper.idleMainLooper()
        // run() calls the target with the delay value, 250, on this thread.
        DelayedCall(DelayTarget { ran.add("delay $it") }, 250).run()
        assertEquals(listOf("main", "delay 250"), ran)

        Registry.set("value")
        // The source resolves to the value registered just before.
        assertEquals("value", ResultSource.INSTANCE.resolve())
        assertSame(UiExecutor.INSTANCE, UiExecutorFactory.INSTANCE.create(null))
        assertEquals("WM-SystemJobInfoConvert", SystemJobInfoConverter.TAG)
    }

    @Test(expected = IllegalStateException::class)
    fun checkStateFailsWithMessage() {
        // A false condition throws, carrying the given message.
        CommonUtils.checkState(false, "no calls to next()")
    }

    // C6: text fields declared with the text class and a name, address or email variation are sensitive
    @Test
    fun sensitiveFieldsByInputType() {
        val field = android.widget.EditText(RuntimeEnvironment.getApplication())
        field.inputType = InputType.TYPE_CLASS_TEXT
        assertFalse(InputValidator.isSensitiveInput(field))
        // Each of these variations combined with the text class is sensitive, while the plain text
        // class above is not.
        for (variation in listOf(InputType.TYPE_TEXT_VARIATION_PERSON_NAME, InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
            field.inputType = InputType.TYPE_CLASS_TEXT or variation
            assertTrue(InputValidator.isSensitiveInput(field))
        }
    }

    @Test(expected = IllegalArgumentException::class)
    fun tableSizeMustBePowerOfTwo() {
        // 96 is not a power of two, unlike the 512 above, so createTable rejects it.
        CommonUtils.createTable(96)
    }
}
