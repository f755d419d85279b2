/*
 * A bottom sheet for choosing an image background: solid colors, gradients, or a photo from the
 * gallery or camera. Tab clicks go through the activity-scoped SelectionViewModel, whose mode
 * observer switches between the color list and the photo layout. ColorPickerAdapter callbacks
 * write the chosen color or gradient into DesignFragmentViewModel as a new state, and Selection
 * states flow back into the adapter. When the sheet is dismissed, it sets the main loading flag
 * and logs analytics based on the current design state. onResume clears that flag.
 */
package app.background

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.transition.TransitionManager
import app.background.SelectionViewModel.Mode
import app.binding.ChangeBackgroundBottomSheetBinding
import app.colorpicker.ColorPickerAdapter
import com.valtelor.eraser.photo.cut.remove.bg.R
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.AnalyticsViewModel
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel.ViewState
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.MainViewModel
import analytics.AnalyticsEvent
import analytics.EventParam

class ChangeBackgroundSheet : BaseBottomSheetFragment(), ColorPickerAdapter.ColorListener {

    /**
     * Activity-scoped, so the chosen tab is shared with any fragment of the same activity that
     * asks for this view model, and it survives the sheet being recreated.
     */
    val selectionViewModel: SelectionViewModel by activityViewModels {
        SavedStateViewModelFactory(requireActivity().application, this)
    }
    val designViewModel: DesignFragmentViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels {
        SavedStateViewModelFactory(requireActivity().application, this)
    }
    private val analyticsViewModel: AnalyticsViewModel by activityViewModels()
    /**
     * Created in onCreate, before onViewCreated attaches it, so it keeps its selection when the
     * view is recreated.
     */
    lateinit var colorsAdapter: ColorPickerAdapter
    /**
     * Analytics action for a photo background. It is set by whichever picker supplied the last
     * image and read in onDismiss.
     */
    private var photoSource = "chooseLibrary"

    override fun onGalleryImagePicked(imageUri: Uri) {
        photoSource = "chooseLibrary"
        designViewModel.changeBackgroundImage(imageUri)
    }

    override fun onCameraImageCaptured(imageUri: Uri) {
        photoSource = "takephoto"
        designViewModel.changeBackgroundImage(imageUri)
    }

    /**
     * A failed save still applies the uri as the background and leaves photoSource unchanged.
     */
    override fun onImageSaveFailed(imageUri: Uri) {
        designViewModel.changeBackgroundImage(imageUri)
    }

    /**
     * A null color or action is logged as an empty string.
     */
    private fun logBackgroundChanged(color: String?, actions: String?) {
        val event = AnalyticsEvent
            .Builder("imageBackgroundChanged")
            .addParam(EventParam("actions", actions ?: ""))
            .addParam(EventParam("selectedColor", color ?: ""))
            .build()
        analyticsViewModel.logEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        colorsAdapter = ColorPickerAdapter(listener = this)
    }

    override fun onColorSelected(index: Int) {
        // Stored in the view model so that onViewCreated can restore it and onResume can check it.
        designViewModel.selectedColorIndex = index
    }

    override fun onPresetSelected(index: Int) {
        designViewModel.selectedPresetIndex = index
    }

    override fun onColorChanged(color: Int) {
        // Replaces the design state, so onDismiss later logs this as a SolidColor event.
        designViewModel.postState(ViewState.SolidColor(color))
    }

    override fun onCustomColorClicked(isPro: Boolean) {
        // isPro is ignored here. The custom picker is shown as a child of this sheet under the tag
        // color_picker.
        ColorPickerBottomSheet().show(childFragmentManager, "color_picker")
    }

    override fun onGradientChanged(gradientPixels: IntArray) {
        designViewModel.postState(ViewState.Pixels(gradientPixels))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only this class's onResume sets the flag back to false.
        mainViewModel.isLoading.value = true

        when (val viewState: ViewState? = designViewModel.currentState) {
            is ViewState.Selection -> {
                viewState.color?.let {
                    // Masking drops the alpha byte: 0xFF336699 formats as #336699.
                    logBackgroundChanged(
                        "#%06X".format(it and 0xFFFFFF),
                        "colors"
                    )
                }

                // A Selection holding both color and pixels logs two events.
                viewState.pixels?.let {
                    // IntArray equality is by reference, so indexOf matches only the same array
                    // instance. Any other array logs gradient(-1).
                    logBackgroundChanged(
                        "gradient(${GradientsManager.gradients.indexOf(it)})",
                        "gradient"
                    )
                }

            }

            is ViewState.Pixels -> {
                viewState.pixels?.let {
                    logBackgroundChanged(
                        "gradient(${GradientsManager.gradients.indexOf(it)})",
                        "gradient"
                    )
                }
            }

            // Empty and null states log nothing.
            ViewState.Empty -> Unit
            is ViewState.Photo -> logBackgroundChanged(null, photoSource)
            is ViewState.SolidColor -> {
                viewState.color?.let {
                    logBackgroundChanged(
                        "#%06X".format(it and 0xFFFFFF),
                        "colors"
                    )
                }
            }
            null -> Unit
        }
    }

    override fun onResume() {
        super.onResume()
        val shouldClearSelection =
            designViewModel.selectedColorIndex == -1 && designViewModel.selectedPresetIndex == -1
        if (shouldClearSelection) {
            // если ничего не выбрано - сбрасываем цвет
            colorsAdapter.clearSelection()
        }
        // Clears the loading flag that onDismiss set.
        mainViewModel.isLoading.value = false
    }

    private var _binding: ChangeBackgroundBottomSheetBinding? = null
    /**
     * Throws a NullPointerException if read before onViewCreated assigns _binding.
     */
    val binding: ChangeBackgroundBottomSheetBinding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = ChangeBackgroundBottomSheetBinding.bind(view)
        // Restores the saved color and preset selection before the adapter is attached, so a
        // recreated view shows the earlier pick.
        colorsAdapter.selectIndex(designViewModel.selectedColorIndex)
        colorsAdapter.selectPreset(designViewModel.selectedPresetIndex)
        binding.recyclerView.adapter = colorsAdapter

        // LiveData replays the current mode to this new observer, so the first layout matches the
        // initial COLOR mode.
        selectionViewModel.modeLiveData.observe(viewLifecycleOwner) { newState ->
            when (newState) {
                Mode.COLOR -> {
                    switchToColorsLayout()
                    colorsAdapter.display(false)
                    updateSelectedButton()
                }
                Mode.GRADIENT -> {
                    switchToColorsLayout()
                    updateSelectedButton()
                    colorsAdapter.display(true)
                }
                // NOTHING hides the list and shows the header, with no transition and no tab
                // update.
                Mode.NOTHING -> {
                    binding.recyclerView.visibility = View.GONE
                    binding.headerLayout.visibility = View.VISIBLE
                }
                Mode.PHOTO -> {
                    updateSelectedButton()
                    switchToPhotoLayout()
                }
            }
        }
        binding.colorsTab.setOnClickListener { selectionViewModel.select(Mode.COLOR) }
        binding.gradientsTab.setOnClickListener { selectionViewModel.select(Mode.GRADIENT) }
        binding.bgPhotoTab.setOnClickListener { selectionViewModel.select(Mode.PHOTO) }
        binding.galleryButton.setOnClickListener { launchGallery() }
        binding.cameraButton.setOnClickListener { launchCamera() }
        // Only Selection states feed back into the adapter. All other states leave it unchanged.
        designViewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is ViewState.Selection) {
                colorsAdapter.selectIndex(state.colorIndex)
                colorsAdapter.isPro = state.isPro
                colorsAdapter.display(state.settingColor)


                state.color?.let {
                    // Scrolls the list to the selected color when the state carries one.
                    colorsAdapter.autoScrollTo(it)
                }
            }
        }
        binding.cancelButton.setOnClickListener { dismiss() }
        // Apply only switches to the photo layout; it does not dismiss the sheet.
        binding.applyButton.setOnClickListener { switchToPhotoLayout() }
        // Runs after the observers are registered, so it forces pro mode on and redraws the item
        // at position 1.
        colorsAdapter.isPro = true
        colorsAdapter.notifyItemChanged(1)
    }

    /**
     * First clears the tab for currentMode, which is the mode held before the latest select. It
     * then marks only the tab that matches the live mode. For example, going from COLOR to PHOTO
     * sets colorsTab to false and bgPhotoTab to true.
     */
    private fun updateSelectedButton() {
        when (selectionViewModel.currentMode) {
            Mode.NOTHING -> Unit
            Mode.COLOR -> binding.colorsTab.currentSelected = false
            Mode.GRADIENT -> binding.gradientsTab.currentSelected = false
            Mode.PHOTO -> binding.bgPhotoTab.currentSelected = false
        }
        binding.colorsTab.currentSelected = selectionViewModel.modeLiveData.value == Mode.COLOR
        binding.gradientsTab.currentSelected = selectionViewModel.modeLiveData.value == Mode.GRADIENT
        binding.bgPhotoTab.currentSelected = selectionViewModel.modeLiveData.value == Mode.PHOTO
    }

    fun switchToPhotoLayout() {
        binding.footerLayout.visibility = View.GONE
        binding.rootLayout.visibility = View.VISIBLE
    }

    private fun switchToColorsLayout() {
        // Animates the header and list visibility changes inside the parent. The sheet's view must
        // have a ViewGroup parent, or the cast throws.
        TransitionManager.beginDelayedTransition(requireView().parent as ViewGroup, null)
        binding.headerLayout.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    override fun getTitleRes() = R.string.background

    override fun onCreateContentView(inflater: LayoutInflater, parent: ViewGroup?): View =
        inflater.inflate(R.layout.layout_change_background_bottom_sheet, parent, false)
}
