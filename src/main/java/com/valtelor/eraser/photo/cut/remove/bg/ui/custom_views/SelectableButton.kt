/*
 * A button that restyles itself each time currentSelected is assigned. It sets the text colour,
 * scales up when selected or back down when not, and fades in from half opacity while swapping its
 * background shape. The init block applies the unselected style at creation, so those animations
 * also run then.
 */
package com.valtelor.eraser.photo.cut.remove.bg.ui.custom_views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.valtelor.eraser.photo.cut.remove.bg.R

class SelectableButton(context: Context, attrs: AttributeSet?) :
    AppCompatButton(context, attrs) {

    var currentSelected = false
        set(value) {
            // updateAppearance runs on every assignment, even when the value is unchanged, so it
            // replays the animations.
            field = value
            updateAppearance()
        }

    init {
        isAllCaps = false
        updateAppearance()
    }

    fun animateScale(scaleStart: Float, scaleEnd: Float) {
        // The scale is around the view's centre. fillAfter keeps the final scale after 100ms, but
        // a view animation changes only drawing, not layout or the touch area.
        val scaleAnimation = ScaleAnimation(
            scaleStart,
            scaleEnd,
            scaleStart,
            scaleEnd,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnimation.fillAfter = true
        scaleAnimation.duration = 100
        startAnimation(scaleAnimation)
    }

    fun updateAppearance() {
        if (currentSelected) {
            setTextColor(ContextCompat.getColor(context, R.color.dark))
            animateScale(1f, 1.1f)
            // Alpha goes from 0.5 to 1 over 500ms. The new background is set in onAnimationStart,
            // so it appears as the fade begins.
            val animator = ObjectAnimator.ofFloat(this, View.ALPHA, 0.5f, 1f)
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    setBackgroundResource(R.drawable.shape_selected_button)
                }
            })
            animator.duration = 500
            animator.start()
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.light_gray))
            animateScale(1.1f, 1f)
            // Same fade as the selected branch; only the background shape differs.
            val animator = ObjectAnimator.ofFloat(this, View.ALPHA, 0.5f, 1f)
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    setBackgroundResource(R.drawable.shape_unselected_button)
                }
            })
            animator.duration = 500
            animator.start()
        }
    }
}
