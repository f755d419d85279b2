/*
 * Runs the design screen, where a cut-out is placed on a chosen background and then exported. All
 * three view models are shared with the activity, so state set on other screens reaches this one
 * through the observers registered in onViewCreated. Changes to the design state flow through
 * renderState into the image view. The panel buttons either log an analytics event and act, or
 * hand the click to helper listeners. Back, close and change-photo each leave the screen in their
 * own way.
 */
package com.valtelor.eraser.photo.cut.remove.bg.ui.fragments

import screens.DesignClickListener
import screens.DesignObserver
import screens.DesignStateObserver
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.background.CallbackDispatcher
import app.background.ClickHandler
import app.background.MixedClickListener
import app.binding.DesignBinding
import com.valtelor.eraser.photo.cut.remove.bg.R
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.AnalyticsViewModel
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.MainViewModel
import dialogs.DiscardDialog

class DesignFragment : Fragment(R.layout.fragment_design) {

    /**
     * activityViewModels returns the instances held by the host activity, so they outlive this
     * fragment and are shared with other fragments in it.
     */
    val designViewModel by activityViewModels<DesignFragmentViewModel>()
    val mainViewModel by activityViewModels<MainViewModel>()
    val analyticsViewModel by activityViewModels<AnalyticsViewModel>()

    /**
     * Assigned first in onViewCreated; renderState and every listener read it, so touching it
     * before that throws.
     */
    lateinit var binding: DesignBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DesignBinding.bind(view)

        // The rating flags of remote config start the rating prompt once (CallbackDispatcher).
        mainViewModel.featureFlags.observe(
            viewLifecycleOwner,
            CallbackDispatcher(this, 1)
        )

        // The cut-out from the loading screen (and after a resize) goes onto the canvas.
        designViewModel.cutout.observe(viewLifecycleOwner, DesignObserver(this, 0))

        // Done composes the output and opens the export screen with it.
        binding.doneButton.setOnClickListener {
            DesignClickListener(this, 1).onClick(it)
        }

        // render state using state
        designViewModel.state.observe(
            viewLifecycleOwner,
            Observer { state ->
                renderState(state)
            }
        )

        binding.panelLayout.editBackgroundButton.setOnClickListener {
            analyticsViewModel.designBackgroundClicked()

            // opens the change-background sheet
            ClickHandler(this, 2).onClick(it)
        }

        // The close icon on the watermark hides the watermark.
        binding.designImageView.onCloseListener = {
            binding.designImageView.watermarkVisible = false
            binding.designImageView.postInvalidate()
        }


        // The watermark starts hidden each time the view is built; the close icon and the hide
        // layout set the same false value again.
        binding.designImageView.watermarkVisible = false
        // postInvalidate asks for a redraw so the changed flag shows on the canvas.
        binding.designImageView.postInvalidate()

        binding.panelLayout.changePhotoButton.setOnClickListener {
            analyticsViewModel.designChangePhotoClicked()

            // The shared model is cleared before navigating up, because being activity-scoped it
            // would otherwise keep this design for the next visit.
            designViewModel.clear()
            findNavController().navigateUp()
        }

        binding.panelLayout.hideWatermarkLayout.setOnClickListener {
            binding.designImageView.watermarkVisible = false
            binding.designImageView.postInvalidate()
        }

        // Resize opens the resize sheet.
        view.findViewById<View>(R.id.resize_button).setOnClickListener(MixedClickListener(this, 2))

        // Close ends the whole activity rather than popping back to the previous screen.
        binding.closeButton.setOnClickListener {
            requireActivity().finish()
        }

        mainViewModel.loading.observe(
            viewLifecycleOwner,
            Observer {

            }
        )

        // Tied to viewLifecycleOwner, so the callback is removed with the view; being enabled, it
        // replaces the default back pop with the discard dialog.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                DiscardDialog().show(childFragmentManager, "discard_dialog")
            }
        })
    }

    /** The rating choice: the native review request, or the app's own rate dialog. */
    fun showRatingPrompt(useNativeReview: Boolean) = DesignStateObserver(this, 1).onChanged(useNativeReview)

    /**
     * Each branch applies a value only when it is non-null, so a null field leaves the current
     * background as it is, and Empty changes nothing.
     */
    fun renderState(state: DesignFragmentViewModel.ViewState) {
        when (state) {
            DesignFragmentViewModel.ViewState.Empty -> {
            }
            is DesignFragmentViewModel.ViewState.Photo -> {
                state.photo?.also { photo ->
                    binding.designImageView.setBackgroundImage(photo)
                }
            }

            is DesignFragmentViewModel.ViewState.Selection -> {
                // Selection may carry both values; the solid colour is applied first and the
                // gradient pixels second, so with both present setGradientBackgroundColor is the
                // last call.
                state.color?.also {

                    // set background
                    binding.designImageView.setSolidBackgroundColor(it.toInt())
                }

                // update background gradient
                state.pixels?.also {
                    binding.designImageView.setGradientBackgroundColor(it)
                }
            }

            is DesignFragmentViewModel.ViewState.SolidColor -> {
                state.color?.also {

                    // set background
                    binding.designImageView.setSolidBackgroundColor(it.toInt())
                }
            }

            is DesignFragmentViewModel.ViewState.Pixels -> {
                // Pixels updates only the gradient and leaves the solid colour untouched.
                state.pixels?.also {

                    Log.v("looool", it.size.toString())
                    // update background gradient
                    binding.designImageView.setGradientBackgroundColor(it)
                }
            }
        }
    }
}
