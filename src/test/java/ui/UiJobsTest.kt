/*
 * Robolectric tests that drive MainActivity through its navigation graph as a user would: pick or
 * shoot a photo, wait for the cut-out on the design screen, then export, discard, rate or meet a
 * paywall. The helpers share the controller, activity and NavController set up in start();
 * screen() finds the current destination's fragment and at() gives its id. Work off the main
 * thread is awaited with waitUntil, which polls while running the main looper, and analytics are
 * checked through the events the Firebase and Amplitude classes record, which are cleared before
 * each test.
 */
package ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.RadioButton
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.amplitude.api.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lokalise.sdk.Lokalise
import com.lokalise.sdk.LokaliseContextWrapper
import com.valtelor.eraser.photo.cut.remove.bg.R
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.MainViewModel
import com.valtelor.eraser.photo.cut.remove.bg.ui.activities.MainActivity
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.DesignFragment
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.ExportFragment
import dialogs.FeedbackDialog
import dialogs.RateUsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UiJobsTest {
    /**
     * Kept so that a test can recreate the activity.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController

    /**
     * Runs everything queued on the main looper now; tests call it after each click, since posted
     * work does not run by itself.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun screen(): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The primary navigation fragment of the host's child manager is the current destination's
        // fragment; the !! fails if there is none.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Null while the graph has no destination.
     */
    private fun at() = nav.currentDestination?.id

    private fun waitUntil(done: () -> Boolean) {
        // A 15-second limit; on timeout it just returns, and the caller's own assertion reports
        // the failure.
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            // Each pass also runs the main looper, so results posted from background threads are
            // delivered.
            idle()
        }
    }

    /**
     * Synchronized on the list because events are added from other threads; the names are copied
     * out under the lock.
     */
    private fun events() = synchronized(FirebaseAnalytics.getInstance(activity).events) {
        FirebaseAnalytics.getInstance(activity).events.map { it.name }
    }

    /** Back on the design screen shows the discard dialog. */
    private fun openDiscardDialog(design: DesignFragment): DialogFragment {
        // Sent through the dispatcher, as the system back key would be, so the design screen's
        // callback receives it.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // The cast fails if no dialog was added under this tag.
        return design.childFragmentManager.findFragmentByTag("discard_dialog") as DialogFragment
    }

    /** Events are tracked on the IO dispatcher: waits until all of them have arrived. */
    private fun tracked(vararg names: String): Boolean {
        waitUntil { events().containsAll(names.toList()) }
        // Checked again because waitUntil returns quietly on timeout.
        return events().containsAll(names.toList())
    }

    @Before
    fun start() {
        bg.forgetFileProviderRoots()
        // The recorders are shared singletons, so events from earlier tests are cleared first.
        synchronized(FirebaseAnalytics.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext()).events) {
            FirebaseAnalytics.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext()).events.clear()
        }
        synchronized(Amplitude.getInstance().events) { Amplitude.getInstance().events.clear() }
        // setup takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // Lets the navigation host finish its first transaction before the NavController is looked
        // up.
        idle()
        nav = activity.findNavController(R.id.nav_host_fragment)
    }

    /** A white picture with a red disc in the middle, as a file Uri (or as a JPEG file). */
    private fun photo(format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG): Uri {
        // A 120×160 white picture with a red disc of radius 40 at its centre (60,80), so corner
        // pixels are background and the centre is subject.
        val bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            drawCircle(60f, 80f, 40f, Paint().apply { color = Color.RED })
        }
        // The file name carries the format, photo.PNG or photo.JPEG, so the two kinds do not
        // overwrite each other.
        val file = File(activity.cacheDir, "photo.$format")
        // Quality 100 matters only to JPEG; PNG is lossless and ignores it.
        file.outputStream().use { bitmap.compress(format, 100, it) }
        return Uri.fromFile(file)
    }

    /** Home → gallery pick → loading → design. */
    private fun openDesign(): DesignFragment {
        // a subscriber has already left onboarding
        if (at() == R.id.onBoardingFragment) nav.navigate(R.id.action_onBoardingFragment_to_mainFragment)
        idle()
        screen().requireView().findViewById<View>(R.id.layout_choose_from_library).performClick()
        idle()
        // Takes the gallery request that the click started and answers it as the picker would,
        // with the photo's Uri.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo()))
        // The cut-out runs off the main thread, so the design screen is awaited rather than
        // expected after one idle.
        waitUntil { at() == R.id.designFragment }
        idle()
        return screen() as DesignFragment
    }

    /** Home → take photo: the camera request the app starts. */
    private fun openCamera(): org.robolectric.shadows.ShadowActivity.IntentForResult {
        // Uses the onboarding action unconditionally, so it needs the onboarding start that
        // start() leaves.
        nav.navigate(R.id.action_onBoardingFragment_to_mainFragment)
        idle()
        screen().requireView().findViewById<View>(R.id.layout_take_photo).performClick()
        idle()
        return shadowOf(activity).nextStartedActivityForResult
    }

    // J1, J16: the app starts through its Application, the splash lets go and onboarding shows
    @Test
    fun startShowsOnboarding() {
        assertEquals(R.id.onBoardingFragment, at())
        assertTrue(activity.viewModel.ready.value)
        // The SDK token must come from the string resource, set when the Application starts.
        assertEquals(activity.getString(R.string.lokalise_sdk_key), Lokalise.sdkToken)
        assertTrue(activity.baseContext is LokaliseContextWrapper)
    }

    // J3, J4, J14: a picked photo is cut out (background transparent, subject kept) and shown on the design screen
    @Test
    fun pickedPhotoIsCutOut() {
        val design = openDesign()
        assertEquals(R.id.designFragment, at())
        val cutout = design.designViewModel.cutout.value!!
        assertEquals(Color.TRANSPARENT, cutout.getPixel(2, 2))
        assertEquals(Color.RED, cutout.getPixel(60, 80))
        assertTrue(design.binding.designImageView.isReady)
        assertTrue(tracked("clickChooseFromLibrary"))
        waitUntil { synchronized(Amplitude.getInstance().events) { Amplitude.getInstance().events.any { it.type == "clickChooseFromLibrary" } } }
        assertTrue(Amplitude.getInstance().events.any { it.type == "clickChooseFromLibrary" })
    }

    // J3, J4: the camera writes a sideways JPEG to the FileProvider Uri; the cut-out is upright
    @Test
    fun cameraShotIsCutOut() {
        val shot = openCamera()
        val jpeg = File(photo(Bitmap.CompressFormat.JPEG).path!!)
        // Marks the JPEG as turned 90°, so the app must set it upright: 120×160 becomes 160 wide
        // and 120 high.
        ExifInterface(jpeg).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "${ExifInterface.ORIENTATION_ROTATE_90}"); saveAttributes() }
        // The shot is written to the FileProvider Uri that the app put in EXTRA_OUTPUT.
        activity.contentResolver.openOutputStream(shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(jpeg.readBytes()) }
        // The result data is empty, so the app must read the shot from the Uri it chose.
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, Intent())
        waitUntil { at() == R.id.designFragment }
        val cutout = (screen() as DesignFragment).designViewModel.cutout.value!!
        assertEquals(listOf(160, 120), listOf(cutout.width, cutout.height))
        assertEquals(Color.TRANSPARENT, cutout.getPixel(2, 2))
        // The centre moves to (80,60) after rotation; JPEG is lossy, so red is checked by ranges
        // instead of an exact colour.
        val middle = cutout.getPixel(80, 60)
        assertTrue(Color.alpha(middle) == 255 && Color.red(middle) > 200 && Color.green(middle) < 60)
    }

    // J3, J4: a camera shot that cannot be read keeps the loading screen with a toast; cancel goes home
    @Test
    fun unreadableShotStaysOnLoading() {
        val shot = openCamera()
        val output = shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The camera output goes through the app's own FileProvider authority.
        assertEquals("com.valtelor.eraser.photo.cut.remove.bg.provider", output.authority)
        // the shot's data is not an image; each stream opened on it is counted until it is closed
        val open = java.util.concurrent.atomic.AtomicInteger()
        // The supplier returns a fresh stream each time the app opens the Uri, counting up on open
        // and down on close.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(output) {
            open.incrementAndGet()
            object : java.io.ByteArrayInputStream("no image".toByteArray()) { override fun close() { open.decrementAndGet() } }
        }
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, Intent())
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("Can't pick image from gallery", ShadowToast.getTextOfLatestToast())
        // Zero means the app closed every stream it opened on the unreadable shot.
        assertEquals(0, open.get())
        assertEquals(R.id.loadingFragment, at())
        // cancel goes home and is logged
        screen().requireView().findViewById<View>(R.id.cancel_button).performClick()
        idle()
        assertEquals(R.id.mainFragment, at())
        assertTrue(tracked("clickBackgroundProcessCancel"))
    }

    // J5, J9, J11, J12: discard can be cancelled; done composes the output for export; a non-subscriber is sent to the paywall, which closes
    @Test
    fun designExportAndPaywall() {
        val design = openDesign()
        val discard = openDiscardDialog(design)
        discard.requireDialog().findViewById<View>(R.id.cancel_button).performClick()
        idle()
        assertEquals(R.id.designFragment, at())

        design.binding.doneButton.performClick()
        idle()
        assertEquals(R.id.exportFragment, at())
        val export = screen() as ExportFragment
        // The output keeps the photo's width of 120.
        assertEquals(120, export.designViewModel.outputImage.value!!.width)
        export.requireView().findViewById<View>(R.id.save_camera_roll_button).performClick()
        idle()
        // Without a premium access level, saving opens the paywall instead.
        assertEquals(R.id.newPaywallFragment, at())
        screen().requireView().findViewById<View>(R.id.close_button).performClick()
        idle()
        assertEquals(R.id.exportFragment, at())
    }

    // J11: a subscriber saves to the gallery, copies to the clipboard and shares to Instagram; share targets show only when installed
    @Test
    fun subscriberExports() {
        // Adapty is a shared object, so the finally block turns premium off again for later tests.
        com.adapty.Adapty.setAccessLevelForTest("premium", true)
        // Only this package is installed, so its share button shows, while the other share button,
        // whose app is absent, stays GONE.
        shadowOf(activity.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.instagram.android" })
        try {
            idle()
            val design = openDesign()
            assertTrue(design.designViewModel.isSubscribed.value)
            design.binding.doneButton.performClick()
            idle()
            val export = screen() as ExportFragment
            assertEquals(View.GONE, export.requireView().findViewById<View>(R.id.whatsapp_button).visibility)
            export.requireView().findViewById<View>(R.id.save_camera_roll_button).performClick()
            // Saving runs off the main thread, so its toast is awaited.
            waitUntil { ShadowToast.getTextOfLatestToast() == "Image saved!!" }
            assertEquals("Image saved!!", ShadowToast.getTextOfLatestToast())
            export.requireView().findViewById<View>(R.id.clip_to_clipboard_button).performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == "Image copied!!" }
            val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)
            assertEquals("Image", clipboard.primaryClip!!.description.label)
            Thread.sleep(200)
            idle()
            assertTrue(tracked("clickExport", "saveToCameraRoll", "copyToClipboard"))
            export.requireView().findViewById<View>(R.id.instagram_button).performClick()
            assertTrue(tracked("imageExported"))
            // The last imageExported event names the share target in its source param.
            assertEquals("instagram", FirebaseAnalytics.getInstance(activity).events.last { it.name == "imageExported" }.params.getString("source"))
            assertEquals(R.id.exportFragment, at())
        } finally {
            com.adapty.Adapty.setAccessLevelForTest("premium", false)
        }
    }

    // J5, J10: the rating prompt follows remote config: the results dialog; no logs clickResultsNo and opens feedback, yes asks for a review
    @Test
    fun resultsDialogAfterCutOut() {
        val design = openDesign()
        // Moves the main looper's clock three seconds ahead, so the results dialog, which appears
        // after a delay, gets shown.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        val results = design.childFragmentManager.findFragmentByTag("results_dialog") as DialogFragment
        results.requireDialog().findViewById<View>(R.id.no_button).performClick()
        idle()
        assertNotNull(design.childFragmentManager.findFragmentByTag("feedback_dialog"))
        assertTrue(tracked("clickResultsNo"))
    }

    // J10: yes on the results dialog asks for the store's review (native flag on), which fails without a store
    @Test
    fun resultsYesAsksForReview() {
        val design = openDesign()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        val results = design.childFragmentManager.findFragmentByTag("results_dialog") as DialogFragment
        results.requireDialog().findViewById<View>(R.id.yes_button).performClick()
        idle()
        // The review request is answered asynchronously, hence the pause and the wait for its log.
        Thread.sleep(300)
        idle()
        waitUntil { ShadowLog.getLogsForTag("ReviewFlowListener").isNotEmpty() }
        // single() also checks that exactly one review-flow log was written.
        val failure = ShadowLog.getLogsForTag("ReviewFlowListener").single().throwable
        assertTrue(failure is com.google.android.play.core.review.ReviewException)
        assertEquals(R.id.designFragment, at())
    }

    // J10: a results dialog shown while the activity is re-created comes back, and no closes it
    @Test
    fun resultsDialogSurvivesRecreation() {
        openDesign()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        // recreate builds a new activity and the fragment manager restores the dialog, so the
        // dialog is looked up again on the new screen.
        activity = controller.recreate().get()
        idle()
        val design = screen() as DesignFragment
        val results = design.childFragmentManager.findFragmentByTag("results_dialog") as DialogFragment
        results.requireDialog().findViewById<View>(R.id.no_button).performClick()
        idle()
        assertEquals(null, design.childFragmentManager.findFragmentByTag("results_dialog"))
    }

    // J9: discard logs imageDiscarded and leaves the design screen
    @Test
    fun discardLeavesDesign() {
        val design = openDesign()
        val discard = openDiscardDialog(design)
        discard.requireDialog().findViewById<View>(R.id.discard_button).performClick()
        idle()
        assertEquals(R.id.mainFragment, at())
        assertTrue(tracked("imageDiscarded"))
    }

    // J10: rate opens the store page and remembers it; feedback sends only once a reason is chosen
    @Test
    fun rateAndFeedback() {
        val host = screen()
        RateUsDialog().show(host.childFragmentManager, "rate_dialog")
        idle()
        val rate = host.childFragmentManager.findFragmentByTag("rate_dialog") as DialogFragment
        rate.requireDialog().findViewById<View>(R.id.rate_button).performClick()
        idle()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.getSharedPreferences("app_preferences", 0).getBoolean("ratedApp", false))

        FeedbackDialog().show(host.childFragmentManager, "feedback_dialog")
        idle()
        val feedback = host.childFragmentManager.findFragmentByTag("feedback_dialog") as FeedbackDialog
        feedback.binding!!.sendButton.performClick()
        idle()
        // With no reason chosen, send leaves the dialog open.
        assertNotNull(host.childFragmentManager.findFragmentByTag("feedback_dialog"))
        (feedback.binding!!.optionGroup.getChildAt(1) as RadioButton).performClick()
        feedback.binding!!.sendButton.performClick()
        idle()
        assertEquals(null, host.childFragmentManager.findFragmentByTag("feedback_dialog"))
        assertTrue(tracked("feedbackSent"))
    }

    // J13: the trial paywall's close logs clickDismissPaywall and goes back
    @Test
    fun trialPaywallCloses() {
        // Navigated on top of onboarding, so closing pops back to it.
        nav.navigate(R.id.trialPaywallFragment)
        idle()
        screen().requireView().findViewById<View>(R.id.close_button).performClick()
        idle()
        assertEquals(R.id.onBoardingFragment, at())
        assertTrue(tracked("clickDismissPaywall"))
    }

    // J15: remote config defaults are fetched and published as the rating flags
    @Test
    fun remoteConfigPublishesFlags() {
        val model = activity.viewModel
        // Empty observers keep the LiveData active, so any value they derive gets computed.
        model.featureFlags.observeForever { }
        model.nativeRating.observeForever { }
        waitUntil { model.featureFlags.value != null }
        val flags = model.featureFlags.value!!
        val config = FirebaseRemoteConfig.getInstance()
        assertEquals(config.getBoolean("resultRatingRemoteConfig"), flags.isReady)
        assertEquals(config.getBoolean("bgRemovedRatingRemoteConfig"), flags.rated)
        assertEquals(config.getBoolean("preShareRatingConfigAndroid"), flags.dismissed)
        assertEquals(config.getBoolean("showsNativeRateUsPopUp"), model.nativeRating.value)
        // configFetched stays false even though the flags are already published.
        assertFalse(model.configFetched)
    }

    // J14 rules: Bundle values keep Long/String/Double and send others as text; a nameless event skips Amplitude only
    @Test
    fun trackerRules() {
        // The provider gives the AnalyticsViewModel scoped to this activity.
        val tracker = androidx.lifecycle.ViewModelProvider(activity)[com.valtelor.eraser.photo.cut.remove.bg.data.view_models.AnalyticsViewModel::class.java]
        tracker.logEvent(analytics.AnalyticsEvent("ruleCheck", listOf(analytics.EventParam("count", 3), analytics.EventParam("size", 7L), analytics.EventParam("source", "test"))))
        tracker.logEvent(analytics.AnalyticsEvent(""))
        // Waits for both sinks: the nameless event in Firebase and ruleCheck in Amplitude.
        waitUntil { FirebaseAnalytics.getInstance(activity).events.any { it.name == "" } && Amplitude.getInstance().events.any { it.type == "ruleCheck" } }
        val bundle = FirebaseAnalytics.getInstance(activity).events.first { it.name == "ruleCheck" }.params
        // The Int 3 arrives in the Bundle as the text "3", while Long 7 and the string keep their
        // types.
        assertEquals("3", bundle.get("count"))
        assertEquals(7L, bundle.get("size"))
        assertEquals("test", bundle.get("source"))
        val amplitude = Amplitude.getInstance().events
        // Amplitude keeps 3 as a number.
        assertEquals(3, amplitude.first { it.type == "ruleCheck" }.properties.getInt("count"))
        assertFalse(amplitude.any { it.type == "" })
    }
}
