/*
 * A GradientDrawable whose setColor override only calls the parent.
 */
package app.pager

import android.graphics.drawable.GradientDrawable

class ColorGradientDrawable : GradientDrawable() {
    override fun setColor(color: Int) {
        super.setColor(color)
    }
}
