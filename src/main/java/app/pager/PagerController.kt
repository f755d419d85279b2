/*
 * Keeps one clickable dot per pager page in a DotsIndicator and scales and fades the dots to mark
 * the current page. attachTo joins a controller to a CardSliderViewPager through a
 * CardSliderDelegate, whose page callback selects the dot and forwards the page. It then registers
 * an adapter observer and draws the first dots. During a scroll, the helper blends the two dots on
 * either side of the scroll position.
 */
package app.pager

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.github.islamkhsh.CardSliderViewPager
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.valtelor.eraser.photo.cut.remove.bg.R

private const val DOT_SIZE_DP = 8
private const val SELECTED_SCALE = 1.5f
private const val UNSELECTED_ALPHA = 0.4f

/**
 * Draws one dot per page of the delegate's pager in the indicator and moves the highlight as the
 * pages scroll. refresh() rebuilds the dots, e.g. when the adapter changes.
 */
class PagerController(private val indicator: DotsIndicator, private val pager: PagerDelegate) {

    interface PagerDelegate {
        val currentPosition: Int
        fun addPageListener(onPageChangeListenerHelper: PageChangeHelper)
        fun removePageListener()
        fun setCurrentPosition(position: Int, smoothScroll: Boolean)
        val count: Int
        val isReady: Boolean
    }

    private val helper = object : PageChangeHelper() {
        // Reports the number of dots drawn, not the pager's own count, so it matches the views
        // that getChildAt can return.
        override val pageCount: Int
            get() = indicator.childCount

        override fun onOffsetChanged(leftPosition: Int, rightPosition: Int, positionOffset: Float) {
            // Blends two neighbouring dots: at offset 0.25 the left dot gets selection 0.75 and
            // the right one 0.25; getChildAt gives null past the last dot, and highlight ignores
            // that.
            highlight(indicator.getChildAt(leftPosition), 1 - positionOffset)
            highlight(indicator.getChildAt(rightPosition), positionOffset)
        }

        override fun onPageDeselected(position: Int) {
            highlight(indicator.getChildAt(position), 0f)
        }
    }

    fun refresh() {
        if (!pager.isReady) return
        indicator.removeAllViews()
        // Converts 8 dp to pixels: at density 2.75 that is 22 px, with an 11 px margin on each
        // side.
        val size = (DOT_SIZE_DP * indicator.resources.displayMetrics.density).toInt()
        for (position in 0 until pager.count) {
            val dot = View(indicator.context)
            dot.background = ContextCompat.getDrawable(indicator.context, R.drawable.shape_swatch)
            dot.layoutParams = LinearLayout.LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
            dot.setOnClickListener { pager.setCurrentPosition(position, true) }
            indicator.addView(dot)
        }
        select(pager.currentPosition)
        // Removing before adding keeps a single listener however often refresh() runs.
        pager.removePageListener()
        pager.addPageListener(helper)
    }

    /** Lights the current page's dot alone, also for a page that was set without a scroll. */
    fun select(position: Int) {
        for (index in 0 until indicator.childCount) highlight(indicator.getChildAt(index), if (index == position) 1f else 0f)
    }

    /** selection 1 is the current page, 0 any other; values between follow a scroll. */
    private fun highlight(dot: View?, selection: Float) {
        dot ?: return
        // Scale runs from 1 at selection 0 to 1.5 at selection 1; at 0.5 the scale is 1.25 and the
        // alpha 0.7.
        val scale = 1 + (SELECTED_SCALE - 1) * selection
        dot.scaleX = scale
        dot.scaleY = scale
        dot.alpha = UNSELECTED_ALPHA + (1 - UNSELECTED_ALPHA) * selection
    }
}

/**
 * Links the dots to the card slider: one dot per page, the highlight follows the scroll and each
 * page that becomes current, and onPageSelected hears that page.
 */
fun DotsIndicator.attachTo(pager: CardSliderViewPager, onPageSelected: (Int) -> Unit) {
    // lateinit lets the delegate's callback refer to the controller that is itself built with that
    // delegate.
    lateinit var controller: PagerController
    controller = PagerController(this, CardSliderDelegate(pager) { controller.select(it); onPageSelected(it) })
    pager.adapter?.registerAdapterDataObserver(PagerChangeObserver(controller))
    controller.refresh()
}
