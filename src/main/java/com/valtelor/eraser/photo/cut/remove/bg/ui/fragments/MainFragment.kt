/*
 * Runs the photo upload screen. A holder of pick and capture result launchers is built at
 * construction, and getLaunchers hands it out. Once the view exists, the layout is bound and each
 * panel gets a click listener that receives this fragment. Each resume logs a screen view through
 * the activity-scoped analytics model, and a back press closes the whole activity.
 */
package com.valtelor.eraser.photo.cut.remove.bg.ui.fragments

import screens.BaseMainFragment
import analytics.AnalyticsEvent
import analytics.EventParam
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.background.MixedClickListener
import app.background.RateLaterClickListener
import com.valtelor.eraser.photo.cut.remove.bg.R
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.AnalyticsViewModel
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.MainFragmentViewModel
import contracts.ImageCaptureContract
import app.binding.MainBinding
import launchers.ImagePickContract
import launchers.ResultLauncherHolder
import androidx.core.view.ViewCompat
import results.ResultLauncher

class MainFragment : BaseMainFragment(R.layout.fragment_main) {
    /**
     * Built during property initialization, so it exists before any lifecycle callback runs.
     * attach is called after each assignment: first with only pickLauncher set, then with both
     * launchers set.
     */
    private val launchers = ResultLauncherHolder().apply {
        pickLauncher = ResultLauncher(this@MainFragment, ImagePickContract(), null, null)
        attach(this@MainFragment)
        captureLauncher = ResultLauncher(this@MainFragment, ImageCaptureContract(), null, null)
        attach(this@MainFragment)
    }
    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: MainBinding
    private val mainViewModel by viewModels<MainFragmentViewModel>()
    /**
     * Scoped to the host activity, so every fragment of that activity shares one analytics model,
     * unlike the fragment-scoped mainViewModel.
     */
    val analyticsViewModel by activityViewModels<AnalyticsViewModel>()

    fun getLaunchers() = launchers

    override fun onResume() {
        super.onResume()
        // Logged on every onResume call, so each time counts as a separate photoUpload screen view.
        analyticsViewModel.logEvent(AnalyticsEvent.Builder("screen_view")
            .apply { addParam(EventParam("screen_name", "photoUpload")) }.build()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = MainBinding.bind(view)
        ViewCompat.setElevation(requireView(), 100F)
        binding.leftPanel.setOnClickListener(MixedClickListener(this, 3))
        binding.rightPanel.setOnClickListener(RateLaterClickListener(this, 3))
        // Tied to viewLifecycleOwner, so the callback is dropped when the view is destroyed, and a
        // recreated view adds a fresh one instead of stacking them. It is enabled from the start
        // and replaces the default back behaviour with finishing the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }
}
