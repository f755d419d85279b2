/*
 * Tells DiffUtil how the adapter's current colors list maps onto a new list of ColorItem entries.
 * It reads adapter.colors live, so it has to be used before the adapter replaces that list, as
 * display does.
 */
package app.colorpicker

import androidx.recyclerview.widget.DiffUtil
import app.model.ColorItem

class ColorDiffCallback(
    val adapter: ColorPickerAdapter,
    val newColors: List<ColorItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = adapter.colors.size

    override fun getNewListSize(): Int = newColors.size

    /**
     * Identity and contents use the same test, so a matched pair is always reported unchanged and
     * never gets a change event.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = adapter.colors[oldItemPosition]
        val new = newColors[newItemPosition]

        val sameGradient = old.gradientColors.contentEquals(new.gradientColors)
        val sameColor = old.color == new.color

        return sameGradient && sameColor
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = adapter.colors[oldItemPosition]
        val new = newColors[newItemPosition]

        val sameGradient = old.gradientColors.contentEquals(new.gradientColors)
        val sameColor = old.color == new.color

        return sameGradient && sameColor
    }
}
