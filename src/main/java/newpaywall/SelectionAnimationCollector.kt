/*
 * Suspending collector that reacts to a plan selection by moving the selection highlight over the
 * chosen card, showing that product's trial price and pulsing the subscribe button's color. The
 * highlight clones the header's constraints, pins the selection view to all four edges of the
 * chosen view and applies them inside a delayed transition, so the move animates. The pulse
 * direction alternates through the fragment's shared pulseFromSecondary flag.
 */
package newpaywall

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import com.valtelor.eraser.photo.cut.remove.bg.R
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.new_paywall.NewPaywallFragment
import paywall.SubscriptionProduct

class SelectionAnimationCollector(private val fragment: NewPaywallFragment) : suspend (Pair<View?, SubscriptionProduct>) -> Unit {

    override suspend operator fun invoke(value: Pair<View?, SubscriptionProduct>) {
        val (view, subscription) = value
        val constraints = ConstraintSet()
        constraints.clone(fragment.binding.headerLayout)
        // A null view throws here, before any constraint or animation change.
        constraints.connect(R.id.selection_view, START, view!!.id, START)
        constraints.connect(R.id.selection_view, END, view.id, END)
        constraints.connect(R.id.selection_view, TOP, view.id, TOP)
        constraints.connect(R.id.selection_view, BOTTOM, view.id, BOTTOM)
        // The transition must begin before applyTo so the new constraints animate with
        // selectionTransition instead of jumping.
        TransitionManager.beginDelayedTransition(fragment.binding.root, fragment.selectionTransition)
        constraints.applyTo(fragment.binding.headerLayout)
        fragment.showTrialPrice(subscription.product)
        // The cast lets the color listeners recolor the button background; a drawable of any other
        // type throws.
        val background = fragment.binding.subscribeNowButton.background as GradientDrawable
        // When the flag is set, the pulse goes from secondary to secondary_dark and back, then
        // clears the flag. Otherwise the colors run in the opposite order and the flag is set, so
        // successive selections alternate.
        if (fragment.pulseFromSecondary) {
            fragment.pulseFromSecondary = false
            val context: Context = fragment.requireContext()
            val argbEvaluator = ArgbEvaluator()
            ValueAnimator.ofInt(
                ContextCompat.getColor(context, R.color.secondary),
                ContextCompat.getColor(context, R.color.secondary_dark)
            ).apply {
                duration = 300L
                // ArgbEvaluator is needed because ofInt would otherwise interpolate the packed
                // color ints numerically and produce unrelated intermediate colors.
                setEvaluator(argbEvaluator)
                addUpdateListener(ForwardColorListener(background, context, R.color.secondary_dark))
                // The return leg is handed to StartAnimatorListener instead of being started here;
                // each leg lasts 300 ms.
                addListener(
                    StartAnimatorListener(
                        ValueAnimator.ofInt(
                            ContextCompat.getColor(context, R.color.secondary_dark),
                            ContextCompat.getColor(context, R.color.secondary)
                        ).apply {
                            duration = 300L
                            setEvaluator(argbEvaluator)
                            addUpdateListener(
                                ReverseColorListener(
                                    background, context, R.color.secondary_dark
                                )
                            )
                        })
                )
                start()
            }
            // Returning keeps the opposite-direction pulse below from also running in the same
            // call.
            return
        }
        fragment.pulseFromSecondary = true
        val context: Context = fragment.requireContext()
        val argbEvaluator = ArgbEvaluator()
        ValueAnimator.ofInt(
            ContextCompat.getColor(context, R.color.secondary_dark),
            ContextCompat.getColor(context, R.color.secondary)
        ).apply {
            duration = 300L
            setEvaluator(argbEvaluator)
            addUpdateListener(ForwardColorListener(background, context, R.color.secondary))
            addListener(StartAnimatorListener(
                ValueAnimator.ofInt(
                    ContextCompat.getColor(context, R.color.secondary),
                    ContextCompat.getColor(context, R.color.secondary_dark)
                ).apply {
                    duration = 300L
                    setEvaluator(argbEvaluator)
                    addUpdateListener(
                        ReverseColorListener(
                            background, context, R.color.secondary
                        )
                    )
                }))
            start()
        }
    }
}
