/*
 * View extensions that cancel a running property animation before fading alpha over 250 ms, so
 * repeated calls restart from the current alpha.
 */
package onboarding

import android.view.View
import android.widget.TextView

/** Small view animations of the onboarding texts. */
object TextAnimator {
    private const val DURATION = 250L

    /** Fades the text out, swaps it and fades it back in. */
    fun TextView.animateText(text: Int) {
        animate().cancel()
        animate().alpha(0f).setDuration(DURATION).withEndAction {
            setText(text)
            animate().alpha(1f).setDuration(DURATION).start()
        }.start()
    }

    fun View.fadeIn() {
        // Cancelling drops the end action of a pending fadeOut, so a view shown again is not
        // hidden afterwards.
        animate().cancel()
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(DURATION).start()
    }

    fun View.fadeOut() {
        animate().cancel()
        animate().alpha(0f).setDuration(DURATION).withEndAction { visibility = View.INVISIBLE }.start()
    }
}
