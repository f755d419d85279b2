/*
 * Shows a row of recently used colours held as plain Int values, where the value 1 stands for an
 * add entry instead of a colour. submitList diffs the new list against colors through
 * RecentColorDiffCallback before storing a copy. A click on a colour reports it, moves
 * selectedIndex and rebinds every row so the ring follows.
 */
package app.colorpicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.RecentColorItemBinding
import com.valtelor.eraser.photo.cut.remove.bg.R

class RecentColorAdapter(
    val listener: RecentColorListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface RecentColorListener {
        fun onRecentColorSelected(index: Int)
        fun onRecentColorClicked(color: Int)
        fun onAddRecentColor()
    }

    /**
     * Reports to the listener before storing the index and does not redraw.
     */
    fun selectIndex(index: Int) {
        listener.onRecentColorSelected(index)
        selectedIndex = index
    }


    var selectedIndex: Int = -1
    var previousIndex: Int = -1

    var colors: List<Int> = emptyList()

    fun submitList(list: MutableList<Int>) {
        // The diff reads colors through the adapter, so it is computed first. toList then stores a
        // separate copy, so later edits to the caller's mutable list do not reach the adapter.
        val diff = DiffUtil.calculateDiff(RecentColorDiffCallback(this, list))
        colors = list.toList()
        diff.dispatchUpdatesTo(this)
    }

    /** Empties the row down to its "add" item. */
    fun removeItems() {
        // Clears the selection with the listener told -1, then leaves a single 1, which binds as
        // the add entry.
        selectIndex(-1)
        submitList(mutableListOf(1))
    }

    override fun getItemCount(): Int = colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recent_color_layout, parent, false)

        // missingId is moved forward before each lookup, so the exception names the first absent
        // child.
        var missingId = R.id.color_button
        val colorButton = ViewBindings.findChildViewById<View>(view, R.id.color_button)
        if (colorButton != null) {
            missingId = R.id.selected_circle
            val selectedCircle = ViewBindings.findChildViewById<View>(view, R.id.selected_circle)
            if (selectedCircle != null) {
                val binding = RecentColorItemBinding(view as FrameLayout, colorButton, selectedCircle)
                return RecentColorViewHolder(binding, parent.context)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as RecentColorViewHolder
        val data = colors[position]

        // 1 marks the add entry, whose click calls onAddRecentColor.
        if (data == 1) {
            // Add item
            holder.binding.colorButton.background = ContextCompat.getDrawable(
                holder.context,
                R.drawable.ic_add_circle
            )

            holder.binding.colorButton.setOnClickListener {
                listener.onAddRecentColor()
            }
        } else {
            // Normal color item
            holder.binding.colorButton.background = ContextCompat.getDrawable(
                holder.context,
                R.drawable.shape_circle
            )
            DrawableCompat.setTint(
                DrawableCompat.wrap(holder.binding.colorButton.background),
                data
            )

            holder.binding.colorButton.setOnClickListener {

                // Applies the colour and stores the position for the ring.
                listener.onRecentColorClicked(data)
                // Uses the position captured when this row was bound, and the full rebind then
                // moves the ring there.
                selectIndex(position)
                notifyDataSetChanged()
            }
        }

        // Checked after both branches, so the add entry also shows the ring if its position is the
        // selected one.
        if (holder.bindingAdapterPosition == selectedIndex) {
            holder.binding.selectedCircle.visibility = View.VISIBLE
        } else {
            holder.binding.selectedCircle.visibility = View.GONE
        }
    }

    inner class RecentColorViewHolder(
        val binding: RecentColorItemBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root)
}
