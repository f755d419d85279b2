/*
 * Chains animators; since cancel also triggers onAnimationEnd, a cancelled animator still starts
 * the next one.
 */
package newpaywall

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

/** Starts the next animator when this one ends. */
class StartAnimatorListener(private val next: ValueAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        next.start()
    }
}
