/*
 * Drives the export screen, which shows the edited image, offers share shortcuts and can route the
 * user to a paywall. On each resume it logs a screen view. Once the view is created, it binds the
 * layout, previews the design view model's output image and shows each messenger button only when
 * that app's package is found. It then hands every button to a listener object built from this
 * fragment and an integer. shareImage checks the subscription flag at call time: when it is set,
 * it saves the bitmap and opens a share chooser; otherwise it navigates to the paywall.
 */
package com.valtelor.eraser.photo.cut.remove.bg.ui.fragments

import screens.ExportClickListener
import screens.ExportNavigationListener
import screens.ExportShareListener
import app.adapters.DispatchingCallback
import analytics.AnalyticsEvent
import analytics.EventParam
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.callback.MultiCallback
import com.valtelor.eraser.photo.cut.remove.bg.R
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.AnalyticsViewModel
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.MainViewModel
import app.core.CommonUtils
import app.binding.ExportBinding
import app.background.ClickHandler
import app.background.ExportPayWallClickListener
import app.background.MultiActionClickListener
import androidx.lifecycle.Observer

class ExportFragment : Fragment(R.layout.fragment_export) {

    /**
     * Scoped to the activity, so fragments of the same activity share this instance; outputImage,
     * isSubscribed and sessionId are read from it.
     */
    val designViewModel: DesignFragmentViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException,
     * and ExportPreviewObserver depends on it.
     */
    private lateinit var binding: ExportBinding
    val analyticsViewModel: AnalyticsViewModel by activityViewModels()
    val mainViewModel: MainViewModel by activityViewModels()

    companion object {
        // Passed as getPackageInfo flags; 0 asks for no extra details, since only whether the
        // lookup succeeds matters.
        const val DEFAULT_FLAGS: Int = 0
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the chooser or the paywall logs another
        // screen_view.
        val viewModel = analyticsViewModel
        val event = AnalyticsEvent.Builder("screen_view").apply {
            addParam(EventParam("screen_name", "exportPage"))
        }.build()
        viewModel.logEvent(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Must come before the observer is registered, because that observer writes into
        // binding.logoImage.
        binding = ExportBinding.bind(view)

        binding.cancelButton.setOnClickListener(ExportNavigationListener(this, 0))
        // Tied to the view lifecycle, so preview updates stop when the view is destroyed.
        designViewModel.outputImage.observe(viewLifecycleOwner, ExportPreviewObserver())
        val pm = requireContext().packageManager

        // Share shortcuts are shown only for messengers that are installed
        binding.apply {
            whatsappButton.visibility = if (isPackageInstalled("com.whatsapp", pm)) View.VISIBLE else View.GONE
            lineButton.visibility = if (isPackageInstalled("jp.naver.line.android", pm)) View.VISIBLE else View.GONE
            telegramButton.visibility = if (isPackageInstalled("org.telegram.messenger", pm)) View.VISIBLE else View.GONE
            instagramButton.visibility = if (isPackageInstalled("com.instagram.android", pm)) View.VISIBLE else View.GONE
        }

        binding.whatsappButton.setOnClickListener(ExportClickListener(this, 0))
        binding.telegramButton.setOnClickListener(ExportShareListener(this, 0))
        binding.lineButton.setOnClickListener(ExportPayWallClickListener(this, 4))
        binding.instagramButton.setOnClickListener(MultiActionClickListener(this, 5))

        binding.saveCameraRollButton.setOnClickListener(ExportNavigationListener(this, 1))
        binding.clipToClipboardButton.setOnClickListener(ClickHandler(this, 3))
        binding.shareAppButton.setOnClickListener(ExportClickListener(this, 1))
        binding.shareImageButton.setOnClickListener(ExportShareListener(this, 1))

    }

    // Subscribers share right away; everyone else is sent to the paywall
    fun shareImage(pkg: String?, bitmap: Bitmap?) {

        // The flag is read once per call, so a later change does not affect a share already in
        // progress.
        if (designViewModel.isSubscribed.value) {

            // Every exception caught here leads to the same log entry and toast, whatever its
            // cause.
            try {
                CommonUtils.saveBitmapToGallery(
                    requireContext(),
                    bitmap,
                    designViewModel.sessionId
                ) {

                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "image/*"

                    if (pkg != null) {
                        shareIntent.setPackage(pkg)
                    }
                    // The callback's argument is the saved image's reference, passed to the
                    // receiving app as the stream.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, it)
                    requireContext().startActivity(Intent.createChooser(shareIntent, "Share with"))

                }
            } catch (e: Exception) {
                Log.e("Error on sharing", "$e ")
                Toast.makeText(context, "App not Installed", Toast.LENGTH_SHORT).show()
            }
        } else {
            // Non-subscribers get nothing saved or shared; they are only sent to the paywall
            // destination.
            findNavController()
                .navigate(ActionOnlyNavDirections(R.id.action_exportFragment_to_newPaywallFragment))
        }
    }

    /**
     * Both observers use viewLifecycleOwner, which throws when no view exists, so this must run
     * only while the view is alive.
     */
    fun observeViewModels() {
        mainViewModel.nativeRating.observe(viewLifecycleOwner, DispatchingCallback(this, 3))
        mainViewModel.exportStatus.observe(viewLifecycleOwner, MultiCallback(this, 2))
    }

    fun isPackageInstalled(packageName: String, pm: PackageManager): Boolean {
        // getPackageInfo throws NameNotFoundException for a package it cannot find, so a missing
        // "com.whatsapp" yields false and hides that button.
        return try {
            pm.getPackageInfo(packageName, DEFAULT_FLAGS)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }


    /** Shows the image to export in the export screen's preview. */
    inner class ExportPreviewObserver : Observer<Bitmap> {
        /**
         * Each new bitmap replaces the previous preview.
         */
        override fun onChanged(value: Bitmap) {
            binding.logoImage.setImageBitmap(value)
        }
    }
}
