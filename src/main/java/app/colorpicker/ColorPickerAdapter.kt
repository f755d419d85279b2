/*
 * Drives a strip of colour circles that shows either a solid palette or gradient presets, each led
 * by two markers: value 0 draws an empty grey ring and value 1 a rainbow for the custom colour.
 * Solid and gradient rows keep separate selections in selectedIndex and selectedPresetIndex. A
 * click reports to ColorListener, stores its position and rebinds every row, so only the selected
 * row shows its ring. display swaps lists through DiffUtil with ColorDiffCallback.
 */
package app.colorpicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ColorItemBinding
import app.model.ColorItem
import com.valtelor.eraser.photo.cut.remove.bg.R
import app.background.GradientsManager

class ColorPickerAdapter(
    val listener: ColorListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ColorListener {
        fun onColorSelected(index: Int)
        fun onColorChanged(color: Int)
        fun onPresetSelected(index: Int)
        fun onCustomColorClicked(isPro: Boolean)
        fun onGradientChanged(colors: IntArray)
    }

    /**
     * Tells the listener before storing the index and does not redraw; callers such as
     * clearSelection notify afterwards.
     */
    fun selectPreset(index: Int) {
        listener.onPresetSelected(index)
        this.selectedPresetIndex = index
    }

    fun selectIndex(index: Int) {
        listener.onColorSelected(index)
        this.selectedIndex = index
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        // No row has position -1, so after these calls the full rebind hides every ring.
        selectPreset(-1)
        selectIndex(-1)
        notifyDataSetChanged()
    }

    var colors: List<ColorItem> = emptyList()
    var selectedIndex: Int = -1
    var previousIndex: Int = -1
    var selectedPresetIndex: Int = -1
    var selectedCustomIndex: Int = -1
    var isPro: Boolean = false

    /**
     * Set on attach and used only by autoScrollTo, which skips scrolling while it is null.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * Shows the solid palette or the gradient presets, each after the empty and the custom-colour
     * markers.
     */
    fun display(gradients: Boolean) {
        // In solid mode this gives 2 + 12 = 14 entries, with the first palette colour at position
        // 2 behind the two markers.
        val items = if (gradients) {
            listOf(ColorItem.Gradient(intArrayOf(0)), ColorItem.Gradient(intArrayOf(1))) +
                GradientsManager.gradients.map { ColorItem.Gradient(it) }
        } else {
            listOf(ColorItem.Solid(0), ColorItem.Solid(1)) + PALETTE.map { ColorItem.Solid(it) }
        }
        // ColorDiffCallback reads the old list through the adapter, so the diff is computed before
        // colors is replaced. colors is then replaced before dispatch so that rebinds see the new
        // items.
        val diff = DiffUtil.calculateDiff(ColorDiffCallback(this, items))
        colors = items
        diff.dispatchUpdatesTo(this)
    }

    /** Scrolls the strip to the item of this colour, if it holds one. */
    fun autoScrollTo(color: Int) {
        // indexOfFirst gives -1 when no entry matches, and then nothing scrolls.
        val index = colors.indexOfFirst { it.color == color }
        if (index >= 0) recyclerView?.smoothScrollToPosition(index)
    }

    companion object {
        val PALETTE = listOf(
            Color.WHITE, Color.BLACK, Color.LTGRAY, Color.DKGRAY, Color.RED, Color.parseColor("#FF9800"),
            Color.YELLOW, Color.GREEN, Color.parseColor("#009688"), Color.CYAN, Color.BLUE, Color.MAGENTA,
        )
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_color_layout, parent, false)
        // missingId advances before each lookup, so the exception names the first absent child ID.
        var missingId = R.id.color_button
        val colorButton = ViewBindings.findChildViewById<View>(view, R.id.color_button)
        if (colorButton != null) {
            missingId = R.id.color_picker_image
            val colorPickerImage = ViewBindings.findChildViewById<ImageView>(view, R.id.color_picker_image)
            if (colorPickerImage != null) {
                missingId = R.id.pro_badge
                val proBadge = ViewBindings.findChildViewById<ImageView>(view, R.id.pro_badge)
                if (proBadge != null) {
                    missingId = R.id.selected_circle
                    val selectedCircle = ViewBindings.findChildViewById<View>(view, R.id.selected_circle)
                    if (selectedCircle != null) {
                        // The inflated root is cast to FrameLayout, so a layout with any other
                        // root type fails here with a ClassCastException.
                        val binding = ColorItemBinding(
                            view as FrameLayout,
                            colorButton,
                            colorPickerImage,
                            proBadge,
                            selectedCircle
                        )
                        return ColorViewHolder(binding, parent.context)
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ColorViewHolder
        val item = colors[position]

        if (item is ColorItem.Gradient) {
            if (holder.bindingAdapterPosition == selectedPresetIndex) {
                holder.binding.selectedCircle.visibility = View.VISIBLE
            } else {
                holder.binding.selectedCircle.visibility = View.GONE
            }

            val colorList = colors[position].gradientColors ?: return
            // Holders are recycled, so both images are hidden first; only showGradient shows them
            // again.
            holder.binding.firstImage.visibility = View.GONE
            holder.binding.secondImage.visibility = View.GONE

            when {
                // A first value of 0 means the empty marker and exactly [1] the custom marker.
                // Anything else becomes an oval linear gradient running from top-right to
                // bottom-left.
                colorList[0] == 0 -> holder.showEmptyCircle()
                colorList.contentEquals(intArrayOf(1)) -> holder.showGradient()
                else -> {
                    val drawable = GradientDrawable(
                        GradientDrawable.Orientation.TR_BL,
                        colorList
                    ).apply {
                        shape = GradientDrawable.OVAL
                    }
                    holder.binding.colorButton.background = drawable
                }
            }

            holder.binding.colorButton.setOnClickListener {
                when {
                    // The empty marker reports colour 0, and the custom marker returns early, so
                    // it never becomes the selected preset.
                    colorList[0] == 0 -> listener.onColorChanged(0)
                    colorList.contentEquals(intArrayOf(1)) -> return@setOnClickListener listener.onCustomColorClicked(isPro)
                    else -> listener.onGradientChanged(colorList)
                }
                // Uses the position captured at bind time and leaves selectedIndex untouched.
                selectedPresetIndex = position
                notifyDataSetChanged()
            }

        } else if (item is ColorItem.Solid) {
            if (holder.bindingAdapterPosition == selectedIndex) {
                holder.binding.selectedCircle.visibility = View.VISIBLE
            } else {
                holder.binding.selectedCircle.visibility = View.GONE
            }

            val colorValue: Int? = colors[position].color

            holder.binding.firstImage.visibility = View.GONE
            holder.binding.secondImage.visibility = View.GONE

            // A null colour ends binding before any click listener is set. 0 and 1 are the same
            // markers as in the gradient list, and any other value tints a plain circle.
            when (colorValue) {
                null -> return
                0 -> holder.showEmptyCircle()
                1 -> holder.showGradient()
                else -> {
                    holder.binding.colorButton.background = ContextCompat.getDrawable(
                        holder.context,
                        R.drawable.shape_circle
                    )
                    DrawableCompat.setTint(
                        DrawableCompat.wrap(holder.binding.colorButton.background),
                        colorValue
                    )
                }
            }

            holder.binding.colorButton.setOnClickListener {
                // Any value but 1, the empty marker 0 included, is reported as the chosen colour.
                if (colorValue == 1) return@setOnClickListener listener.onCustomColorClicked(isPro)
                listener.onColorChanged(colorValue)
                // Written directly, so onColorSelected is not called here, while selectPreset(-1)
                // clears the gradient selection and does tell the listener.
                selectedIndex = position
                selectPreset(-1)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Inner so that it can reach the adapter's isPro, its selection fields and its notify methods.
     */
    inner class ColorViewHolder(
        val binding: ColorItemBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Asks for the rows at selectedPresetIndex and selectedCustomIndex to redraw, then clears
         * the solid selection through selectIndex, so the listener hears -1.
         */
        fun resetSelection() {
            notifyItemChanged(selectedPresetIndex)
            notifyItemChanged(selectedCustomIndex)
            selectIndex(-1)
            previousIndex = -1
        }

        fun showGradient() {
            // Seven stops drawn as a sweep gradient in an oval make the custom-colour rainbow.
            val colors = intArrayOf(
                Color.rgb(255, 0, 0),
                Color.rgb(250, 100, 0),
                Color.rgb(247, 181, 0),
                Color.rgb(66, 255, 0),
                Color.rgb(0, 145, 255),
                Color.rgb(98, 54, 255),
                Color.rgb(182, 32, 224)
            )

            val drawable = GradientDrawable(
                GradientDrawable.Orientation.TR_BL,
                colors
            ).apply {
                gradientType = GradientDrawable.SWEEP_GRADIENT
                shape = GradientDrawable.OVAL
            }

            binding.colorButton.background = drawable
            binding.firstImage.visibility = View.VISIBLE

            // The first image always shows on the custom marker, and the second only while isPro
            // is false.
            if (!isPro) {
                binding.secondImage.visibility = View.VISIBLE
            }
        }

        fun showEmptyCircle() {
            // A grey-tinted ring marks the empty choice.
            binding.colorButton.background = ContextCompat.getDrawable(context, R.drawable.shape_ring)
            DrawableCompat.setTint(
                DrawableCompat.wrap(binding.colorButton.background),
                Color.GRAY
            )
        }
    }

}
