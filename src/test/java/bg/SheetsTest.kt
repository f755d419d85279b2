/*
 * Robolectric tests of the background, colour picker and resize bottom sheets. Each test clears
 * FileProvider's cached roots, launches the main activity and shows a sheet on it, then reads the
 * activity-scoped design view model to see the state the sheet posted. Events are cleared before
 * the action that should log them and are then awaited, and the main looper is idled after every
 * action.
 */
package bg

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.graphics.Color
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.background.ChangeBackgroundSheet
import app.background.ColorPickerBottomSheet
import app.background.RecentColorsViewModel
import app.background.ResizeFragment
import app.background.ResizeViewModel
import app.pager.SdkUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.skydoves.colorpickerview.ColorEnvelope
import com.valtelor.eraser.photo.cut.remove.bg.R
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel.ViewState
import com.valtelor.eraser.photo.cut.remove.bg.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SheetsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun withActivity(block: (MainActivity) -> Unit) {
        // Cleared before each launch, so FileProvider rebuilds its roots for this test's data
        // directory.
        forgetFileProviderRoots()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            idle()
            scenario.onActivity(block)
        }
    }

    /**
     * The view model is activity-scoped, so repeated calls return the same instance for the
     * activity.
     */
    private fun MainActivity.design() = ViewModelProvider(this)[DesignFragmentViewModel::class.java]

    private fun RecyclerView.clickItem(position: Int) {
        // A fixed 2000 by 200 measure and layout lets the list bind view holders; without it,
        // findViewHolderForAdapterPosition can return null and the !! throws.
        measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        layout(0, 0, 2000, 200)
        // Clicks the colour button inside the item rather than the item view itself.
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.color_button).performClick()
        idle()
    }

    // J6: a colour tap sets a solid background, a gradient tap a gradient; dismiss logs what was chosen.
    @Test
    fun changeBackgroundSetsColourAndGradient() = withActivity { activity ->
        val sheet = ChangeBackgroundSheet()
        sheet.show(activity.supportFragmentManager, "change_background")
        idle()
        // Position 2 in the colours list gives a solid colour state.
        sheet.binding.recyclerView.clickItem(2)
        assertTrue(activity.design().state.value is ViewState.SolidColor)

        // Switching tabs puts gradients in the list, so position 2 is then a gradient, held as a
        // pixel state.
        sheet.binding.gradientsTab.performClick()
        idle()
        sheet.binding.recyclerView.clickItem(2)
        assertTrue(activity.design().state.value is ViewState.Pixels)

        // Cleared so that the awaited event comes from the dismissal below.
        clearEvents(activity)
        sheet.dismiss()
        idle()
        val event = awaitEvent(activity, "imageBackgroundChanged")
        assertEquals("gradient", event.params.getString("actions"))
        assertEquals("gradient(0)", event.params.getString("selectedColor"))
    }

    /** Shows the background sheet, taps [button] and answers the request it starts with [answer]. */
    private fun pickBackground(activity: MainActivity, button: (ChangeBackgroundSheet) -> View, answer: (Intent) -> Intent) {
        val sheet = ChangeBackgroundSheet()
        sheet.show(activity.supportFragmentManager, "change_background")
        idle()
        // Resets the state so the wait below ends only on the photo this pick produces, not on one
        // left from a previous call.
        activity.design().postState(ViewState.Empty)
        button(sheet).performClick()
        idle()
        // This is the request the button started, and its intent is what answer inspects.
        val request = shadowOf(activity).nextStartedActivityForResult
        // Delivers the answer as a successful result for that request.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer(request.intent))
        // Polls for the photo state for up to ten seconds, idling every 20 ms; on timeout it ends
        // quietly and the caller's cast fails instead.
        val end = System.currentTimeMillis() + 10000
        while (activity.design().state.value !is ViewState.Photo && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        // Events are cleared before dismissal, so the caller awaits the event logged by closing
        // the sheet.
        clearEvents(activity)
        sheet.dismiss()
        idle()
    }

    // J6: gallery and camera (once their permissions are granted) set the photo as the background; dismiss logs its source.
    @Test
    fun galleryAndCameraPhotosBecomeTheBackground() = withActivity { activity ->
        shadowOf(activity.application).grantPermissions(*SdkUtils.STORAGE_PERMISSIONS, *SdkUtils.CAMERA_PERMISSIONS)
        val file = File(activity.cacheDir, "background.png")
        // An 8 by 8 PNG; its width identifies the gallery photo later.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        pickBackground(activity, { it.binding.galleryButton }) { request ->
            assertEquals(Intent.ACTION_GET_CONTENT, request.action)
            // The result carries the file's uri as the picked content.
            Intent().setData(Uri.fromFile(file))
        }
        assertEquals(8, (activity.design().state.value as ViewState.Photo).photo!!.width)
        assertEquals("chooseLibrary", awaitEvent(activity, "imageBackgroundChanged").params.getString("actions"))

        // the camera writes its shot to the FileProvider Uri it was handed
        pickBackground(activity, { it.binding.cameraButton }) { request ->
            val shot = request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            // A 12 by 6 JPEG, so a width of 12 tells the camera photo apart from the 8-wide
            // gallery one.
            activity.contentResolver.openOutputStream(shot)!!.use { Bitmap.createBitmap(12, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // An empty result intent, since the photo is read from the output uri rather than from
            // the result.
            Intent()
        }
        assertEquals(12, (activity.design().state.value as ViewState.Photo).photo!!.width)
        assertEquals("takephoto", awaitEvent(activity, "imageBackgroundChanged").params.getString("actions"))
    }

    // J6: the custom-colour item opens the colour picker sheet.
    @Test
    fun customColourItemOpensThePicker() = withActivity { activity ->
        val sheet = ChangeBackgroundSheet()
        sheet.show(activity.supportFragmentManager, "change_background")
        idle()
        // Position 1 is the custom-colour item.
        sheet.binding.recyclerView.clickItem(1)
        assertNotNull(sheet.childFragmentManager.findFragmentByTag("color_picker"))
    }

    // J7: the alpha bar and a picked colour set the background and the alpha label; "+" adds it to the recent
    // colours, a swatch reselects it, clear empties the row.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun colourPickerSetsColourAndKeepsRecents() = withActivity { activity ->
        val sheet = ColorPickerBottomSheet()
        sheet.show(activity.supportFragmentManager, "color_picker")
        idle()
        // the sheet draws; a finger a quarter along the alpha bar sets the alpha
        val window = sheet.requireDialog().window!!.decorView
        // Under the native graphics mode, drawing the decor view once into a bitmap the size of
        // the window lets the picker views draw before the touch.
        window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
        val bar = sheet.requireView().findViewById<View>(R.id.alpha_slide)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Sends DOWN and then UP at a quarter of the bar's width and half its height.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.width / 4f, bar.height / 2f, 0))
        }
        idle()
        val alpha = Color.alpha(activity.design().state.value!!.color!!)
        // A quarter of 255 is about 64, so the range 40 to 80 leaves slack around it.
        assertTrue(alpha in 40..80)
        // The label is alpha times 100 over 255 in integer division; for example, 64 gives 6400 /
        // 255 = 25, shown as 25%.
        assertEquals("${alpha * 100 / 255}%", sheet.requireView().findViewById<TextView>(R.id.alpha_tv).text.toString())
        val red = Color.argb(128, 255, 0, 0)
        sheet.onColorSelected(ColorEnvelope(red), true)
        // Alpha 128 gives 12800 / 255 = 50, so the label reads 50%.
        assertEquals("50%", sheet.requireView().findViewById<TextView>(R.id.alpha_tv).text.toString())
        assertEquals(red, activity.design().state.value!!.color)

        val recents = ViewModelProvider(activity)[RecentColorsViewModel::class.java]
        sheet.onAddRecentColor()
        idle()
        // Adding puts red in front of the entry already in the list.
        assertEquals(listOf(red, 1), recents.recentColorsData.value)

        // Blue is selected first so that the swatch tap below visibly changes the colour back to
        // red.
        sheet.onColorSelected(ColorEnvelope(Color.BLUE), true)
        val row = sheet.requireView().findViewById<RecyclerView>(R.id.recent_colors_rv)
        row.clickItem(0)
        assertEquals(red, activity.design().state.value!!.color)

        sheet.requireView().findViewById<View>(R.id.clear_button).performClick()
        idle()
        // Clear removes the added colour and leaves only the entry that was there before.
        assertEquals(listOf(1), recents.recentColorsData.value)
    }

    // J8: a ratio button highlights its ratio; save logs imageResized and closes the sheet.
    @Test
    fun resizeSelectsRatioAndSaves() = withActivity { activity ->
        activity.design().bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        // The design bitmap was set just before this, which gives the sheet an image to resize.
        val sheet = ResizeFragment()
        sheet.show(activity.supportFragmentManager, "resize")
        idle()
        sheet.binding!!.sizeSquareButton.performClick()
        idle()
        assertEquals(ResizeViewModel.CropRatio.SQUARE, sheet.resizeViewModel.mode.value)
        // The label of the selected ratio turns yellow.
        assertEquals(ContextCompat.getColor(activity, R.color.yellow), sheet.binding!!.squareTv.currentTextColor)

        clearEvents(activity)
        sheet.binding!!.saveButton.performClick()
        idle()
        val event = awaitEvent(activity, "imageResized")
        assertEquals("SQUARE", event.params.getString("actions"))
        // Saving removes the sheet from the fragment manager.
        assertNull(activity.supportFragmentManager.findFragmentByTag("resize"))
    }
}
