package app.pager

import com.github.islamkhsh.CardSliderViewPager

class CardSliderDelegate(
    private val viewPager: CardSliderViewPager,
    private val onPageSelected: ((Int) -> Unit)
) : PagerController.PagerDelegate {

    override val currentPosition: Int
        get() = viewPager.currentItem

    /**
     * Only the most recently added callback is kept, so only that one can be removed.
     */
    private var pageListener: x5.g_2.b_2? = null

    override fun addPageListener(onPageChangeListenerHelper: PageChangeHelper) {
        viewPager.apply {
            val callback = PageCallback(onPageSelected, onPageChangeListenerHelper)
            pageListener = callback
            v.a.add(callback)
        }
    }

    override fun removePageListener() {
        viewPager.apply {
            // Does nothing if no listener was ever added.
            pageListener?.let { v.a.remove(it) }
        }
    }

    override fun setCurrentPosition(position: Int, smoothScroll: Boolean) {
        viewPager.b(position, smoothScroll)
    }

    override val count: Int
        get() = viewPager.adapter?.a() ?: 0

    /**
     * Always true, so callers never wait before using this pager.
     */
    override val isReady: Boolean = true

    private class PageCallback(
        private val onPageSelected: ((Int) -> Unit),
        private val pageChangeHelper: PageChangeHelper
    ) : x5.g_2.b_2() {

        /**
         * Each scroll step reports position as selected, then forwards the offset to the helper.
         */
        override fun b(position: Int, offset: Float, offsetPixels: Int) {
            onPageSelected.invoke(position)
            pageChangeHelper.onPageScrolled(position, offset)
        }
    }
}
