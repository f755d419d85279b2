/*
 * Shows a color wheel with an alpha slider and a grid of recent colors in a bottom sheet. Both a
 * wheel pick and a recent-color click are published to the activity-scoped DesignFragmentViewModel
 * as a Selection state. Recent colors live in the activity-scoped RecentColorsViewModel so they
 * outlast the sheet. The adapter renders them from LiveData and reports selection, clicks and add
 * requests back through RecentColorListener. Picking on the wheel clears any recent-color
 * highlight, and adding stores the last wheel color into the shared list.
 */
package app.background

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding.ColorPickerBottomSheetBinding
import com.skydoves.colorpickerview.ColorEnvelope
import app.colorpicker.RecentColorAdapter
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.valtelor.eraser.photo.cut.remove.bg.R
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel
import com.google.android.flexbox.FlexboxLayoutManager

class ColorPickerBottomSheet :
    BaseBottomSheetFragment(skipCollapsed = false, viewAlpha = 0.98F), ColorEnvelopeListener,
    RecentColorAdapter.RecentColorListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var binding: ColorPickerBottomSheetBinding
    val recentColorsViewModel by activityViewModels<RecentColorsViewModel>()
    val designViewModel by activityViewModels<DesignFragmentViewModel>()
    val colorAdapter by lazy { RecentColorAdapter(this) }
    /**
     * Holds the last color reported by the wheel, which onAddRecentColor stores. A recent-color
     * click does not change it.
     */
    private var selectedColor = Color.WHITE
    private val flexboxLayoutManager by lazy { FlexboxLayoutManager(requireContext()) }

    override fun onViewCreated(view: View, savedInstances: Bundle?) {
        binding = ColorPickerBottomSheetBinding.bind(view)
        // Restores the highlight saved in the view model, so it survives the sheet being reopened.
        colorAdapter.selectIndex(recentColorsViewModel.selectedIndex)
        binding.colorPicker.apply {
            attachAlphaSlider(binding.alphaSlide)
            setColorListener(this@ColorPickerBottomSheet)
            setLifecycleOwner(this@ColorPickerBottomSheet)
        }
        binding.recentColorsRv.apply {
            adapter = colorAdapter
            layoutManager = flexboxLayoutManager
            // Posted so the scroll runs after the list is laid out, bringing the end of the list
            // into view.
            post { smoothScrollToPosition(colorAdapter.itemCount - 1) }
        }
        recentColorsViewModel.recentColors.observe(
            viewLifecycleOwner,
            {
                colorAdapter.submitList(it)
            }
        )
        binding.clearButton.setOnClickListener {
            colorAdapter.removeItems()
            // Resets to a fresh one-element list, the same shape the view model starts with, so
            // the insert position before the last entry still exists.
            recentColorsViewModel.recentColorsData.value = mutableListOf(1)
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.layout_color_picker_bottom_sheet, container, false)
    }

    override fun getTitleRes(): Int {
        return R.string.color
    }

    override fun onColorSelected(envelope: ColorEnvelope, fromUser: Boolean) {
        // Uses integer math, so alpha 128 gives 12800 / 255 = 50 percent.
        val percentage = Color.alpha(envelope.color) * 100 / 255
        binding.alphaTv.text = getString(R.string.percentage, percentage)
        binding.colorPreview.setPaintColor(envelope.color)
        selectedColor = envelope.color
        designViewModel.postState(DesignFragmentViewModel.ViewState.Selection(selectedColor))
        // A wheel pick removes any recent-color highlight, and the full refresh repaints the
        // previously highlighted item.
        if (colorAdapter.selectedIndex != RecyclerView.NO_POSITION) {
            colorAdapter.selectIndex(RecyclerView.NO_POSITION)
            colorAdapter.notifyDataSetChanged()
        }
    }

    override fun onRecentColorSelected(position: Int) {
        recentColorsViewModel.selectedIndex = position
    }

    override fun onRecentColorClicked(color: Int) {
        // Posts the recent color directly without moving the wheel.
        designViewModel.postState(DesignFragmentViewModel.ViewState.Selection(color))
    }

    override fun onAddRecentColor() {
        val currentColor = selectedColor
        recentColorsViewModel.recentColorsData.value?.let {
            // The cap is per-row count times rows minus one. With 5 and 2 that is 9, so a list of
            // 10 drops its first entry before the insert and stays at 10.
            val maxAllowedSize =
                recentColorsViewModel.maxRecentColors * recentColorsViewModel.recentColorRows - 1
            if (it.size > maxAllowedSize) it.removeAt(DEFAULT_INDEX)
            // Inserts before the last entry, so from the initial one-element list the new color
            // lands at index 0.
            it.add(it.size - 1, currentColor)
            // The list was mutated in place, so reassigning the value is what notifies observers.
            recentColorsViewModel.recentColorsData.value = it
        }
    }
}
