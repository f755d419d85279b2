package com.valtelor.eraser.photo.cut.remove.bg.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import app.binding.DesignBinding
import com.valtelor.eraser.photo.cut.remove.bg.R
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.AnalyticsViewModel
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.MainViewModel
import dialogs.DiscardDialog

class DesignFragment : Fragment(R.layout.fragment_design) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * These view models are activity-scoped, so their state is shared with other fragments in the
     * activity and outlives this fragment's view.
     */
    private val designViewModel by activityViewModels<DesignFragmentViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel> {
        SavedStateViewModelFactory(requireActivity().application, this)
    }
    private val analyticsViewModel by activityViewModels<AnalyticsViewModel>()

    private lateinit var binding: DesignBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DesignBinding.bind(view)

        mainViewModel.featureFlags.observe(
            viewLifecycleOwner,
            Observer { _ ->

            }
        )

        binding.doneButton.setOnClickListener {
            // The target is set before export() because the result observer reads it to decide
            // whether to open the export screen.
            designViewModel.target = DesignFragmentViewModel.ExportTarget.FILE_SYSTEM

            designViewModel.export(binding.designImageView)
        }

        designViewModel.result.observe(
            viewLifecycleOwner,
            Observer { urlOfBitmap ->
                if (urlOfBitmap == null) {

                    // display error
                    Toast.makeText(requireContext(), "Export Failed", Toast.LENGTH_SHORT).show()
                    // A null result marks a failed export.
                    return@Observer
                }

                // Only a file-system export opens ExportActivity; results for any other target are
                // ignored here.
                if (designViewModel.target == DesignFragmentViewModel.ExportTarget.FILE_SYSTEM) {
                    binding.doneButton.isEnabled = true

                    activity?.startActivity(
                        Intent(activity, ExportActivity::class.java).also {
                            it.data = urlOfBitmap
                        }
                    )
                }
            }
        )

        // render state using state
        designViewModel.state.observe(
            viewLifecycleOwner,
            Observer { state ->
                renderState(state)
            }
        )

        binding.panelLayout.bodyLayout.setOnClickListener {
            analyticsViewModel.designBackgroundClicked()

            // Without background pixels the click does nothing, and the picker is never opened.
            val pixels = binding.designImageView.backgroundColorPixels ?: return@setOnClickListener

            // navigate to color selection screen
            parentFragmentManager
                .beginTransaction()
                .addToBackStack(null)
                .apply {
                    // Custom animations apply only to operations added after this call, so it has
                    // to come before replace() for the enter, exit and pop animations to take
                    // effect.
                    setCustomAnimations(
                        R.anim.prefetch_enter,
                        R.anim.prefetch_exit,
                        R.anim.prefetch_pop_enter,
                        R.anim.prefetch_pop_exit
                    )
                }
                .replace(
                    R.id.detailContainer,
                    BackgroundPickerFragment::class.java,
                    bundleOf(
                        BackgroundPickerFragment.BUNDLE_KEY to pixels
                    )
                )
                .commit()
        }

        // closing the watermark does nothing here
        binding.designImageView.setOnCloseListener {
        }


        // The watermark is hidden each time the view is created, and postInvalidate() queues a
        // redraw.
        binding.designImageView.watermarkVisible = false
        binding.designImageView.postInvalidate()

        binding.panelLayout.headerLayout.setOnClickListener {
            analyticsViewModel.designChangePhotoClicked()

            designViewModel.clear()
            activity?.startActivity(
                Intent(activity, EditActivity::class.java)
            )
        }

        binding.panelLayout.footerLayout.setOnClickListener {
            binding.designImageView.watermarkVisible = false
            binding.designImageView.postInvalidate()
        }

        binding.closeButton.setOnClickListener {
            requireActivity().finish()
        }

        mainViewModel.loading.observe(
            viewLifecycleOwner,
            Observer {

            }
        )

        // The callback is tied to the view lifecycle, so it goes away with the view. While it is
        // attached, back shows the discard dialog instead of leaving the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                DiscardDialog().show(childFragmentManager, "discard_dialog")
            }
        })
    }

    /**
     * A null field in any state leaves the view unchanged, and Empty draws nothing.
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
                // When both values are present, the solid colour is applied first and the gradient
                // second.
                state.progress?.also {

                    // set background
                    binding.designImageView.setSolidBackgroundColor(it.toInt())
                }

                // update background gradient
                state.pixels?.also {
                    binding.designImageView.setGradientBackgroundColor(it)
                }
            }

            is DesignFragmentViewModel.ViewState.Progress -> {
                state.progress?.also {

                    // set background
                    binding.designImageView.setSolidBackgroundColor(it.toInt())
                }
            }

            is DesignFragmentViewModel.ViewState.Pixels -> {
                state.pixels?.also {

                    Log.v("looool", it.size.toString())
                    // update background gradient
                    binding.designImageView.setGradientBackgroundColor(it)
                }
            }
        }
    }
}
