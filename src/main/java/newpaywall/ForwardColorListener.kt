/*
 * Runs on every animation frame, copying the animator's current value, cast to an Int colour, into
 * the drawable's fill; animators of any other value type make the cast throw.
 */
package newpaywall

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes

/**
 * Paints the animated colour into the paywall overlay; endColor is the colour the pulse goes to.
 */
class ForwardColorListener(
    private val background: GradientDrawable,
    private val context: Context,
    @ColorRes private val endColor: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        background.setColor(animation.animatedValue as Int)
    }
}
