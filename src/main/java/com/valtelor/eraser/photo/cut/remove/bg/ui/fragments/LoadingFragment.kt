/*
 * Shows the picked image while a view model scoped to this screen produces a bitmap, then stores
 * that bitmap in the activity-scoped design view model and opens the design screen. The cancel
 * button logs an analytics event and returns home. A null bitmap only shows a toast and keeps the
 * user here.
 */
package com.valtelor.eraser.photo.cut.remove.bg.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import coil.load

import com.valtelor.eraser.photo.cut.remove.bg.R
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.AnalyticsViewModel
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.LoadingFragmentViewModel

import screens.BaseLoadingFragment
import screens.LoadingFragmentArgs

import analytics.AnalyticsEvent
import app.binding.LoadingBinding

class LoadingFragment : BaseLoadingFragment(R.layout.fragment_loading) {

    /**
     * Assigned in onViewCreated before any use below.
     */
    var binding: LoadingBinding? = null

    private val args by navArgs<LoadingFragmentArgs>()

    private val loadingViewModel: LoadingFragmentViewModel by viewModels()
    /**
     * Activity-scoped, so the bitmap stored here stays reachable after navigating away from this
     * fragment.
     */
    private val designViewModel: DesignFragmentViewModel by activityViewModels()
    val analyticsViewModel: AnalyticsViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewBinding = LoadingBinding.bind(view)
        binding = viewBinding

        val imageUri = args.imageUri
        viewBinding.selectedImageView.load(imageUri) {
            crossfade(true)
        }

        binding!!.actionButton.setOnClickListener {
            analyticsViewModel.logEvent(AnalyticsEvent("clickBackgroundProcessCancel"))
            findNavController().safeNavigate(LoadingFragmentDirections.actionLoadingToHome())
        }

        // Tied to the view lifecycle, so the callback stops when this view is destroyed.
        loadingViewModel.bitmap.observe(viewLifecycleOwner) {
            if (it != null) {
                // Stored before navigating, because the design action passes no argument carrying
                // the bitmap.
                designViewModel.setOriginalImageBitmap(it)

                findNavController().safeNavigate(
                    LoadingFragmentDirections.actionLoadingToDesign()
                )
            } else {
                Toast.makeText( requireContext(), "Can't pick image from gallery", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
