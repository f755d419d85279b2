/*
 * Adapts a CardSliderViewPager to the PagerController.PagerDelegate contract by reading and
 * setting position and item count directly on the view pager. Page events reach the caller through
 * an inner ViewPager2 callback, which sends each selection to the constructor's lambda and scroll
 * progress to a PageChangeHelper. removePageListener only has something to unregister after
 * addPageListener has run.
 */
package app.pager

import androidx.viewpager2.widget.ViewPager2
import com.github.islamkhsh.CardSliderViewPager

class CardSliderDelegate(
    private val viewPager: CardSliderViewPager,
    private val onPageSelected: ((Int) -> Unit)
) : PagerController.PagerDelegate {

    override val currentPosition: Int
        get() = viewPager.currentItem

    /**
     * Holds the callback from the latest addPageListener call, and that is the one
     * removePageListener unregisters.
     */
    private var pageListener: ViewPager2.OnPageChangeCallback? = null

    override fun addPageListener(onPageChangeListenerHelper: PageChangeHelper) {
        viewPager.apply {
            val callback = PageCallback(onPageSelected, onPageChangeListenerHelper)
            // Stored so the same instance can later be passed to unregisterOnPageChangeCallback.
            pageListener = callback
            registerOnPageChangeCallback(callback)
        }
    }

    override fun removePageListener() {
        viewPager.apply {
            pageListener?.let { unregisterOnPageChangeCallback(it) }
        }
    }

    override fun setCurrentPosition(position: Int, smoothScroll: Boolean) {
        viewPager.setCurrentItem(position, smoothScroll)
    }

    /**
     * Zero when no adapter is attached.
     */
    override val count: Int
        get() = viewPager.adapter?.itemCount ?: 0

    /**
     * Fixed at true, so callers may drive this pager at once.
     */
    override val isReady: Boolean = true

    private class PageCallback(
        private val onPageSelected: ((Int) -> Unit),
        private val pageChangeHelper: PageChangeHelper
    ) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            onPageSelected.invoke(position)
        }

        /**
         * Each scroll step forwards the offset to the helper.
         */
        override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
            pageChangeHelper.onPageScrolled(position, offset)
        }
    }
}
