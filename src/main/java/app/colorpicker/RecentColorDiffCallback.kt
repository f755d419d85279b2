/*
 * Matches recent colours for DiffUtil by plain Int equality, reading the adapter's current list as
 * the old one.
 */
package app.colorpicker

import androidx.recyclerview.widget.DiffUtil

class RecentColorDiffCallback(
    val adapter: RecentColorAdapter,
    val newItems: List<Int>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = adapter.colors.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.colors[oldItemPosition] == newItems[newItemPosition]
    }

    /**
     * Always false, so every matched entry is rebound, refreshing its ring and its captured click
     * position.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = false
}
