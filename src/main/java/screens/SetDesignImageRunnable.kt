/*
 * Holds the view, the bitmap and the callback until the runnable is run, so the work can be posted
 * to the view's queue.
 */
package screens

import android.graphics.Bitmap
import com.valtelor.eraser.photo.cut.remove.bg.ui.custom_views.DesignImageView

/** Posted to the design canvas: puts the cut-out on it once laid out, then runs [onReady]. */
class SetDesignImageRunnable(
    private val view: DesignImageView,
    private val image: Bitmap,
    private val onReady: () -> Unit,
) : Runnable {
    override fun run() {
        view.setImage(image, onReady)
    }
}
