// Stand-in for com.github.islamkhsh CardSliderViewPager (CardSlider, not served by Maven Central):
// a horizontal pager of cards, here a FrameLayout that hosts an androidx ViewPager2 and hands on the
// members this app calls (adapter, current item, page-change callbacks).
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class CardSliderViewPager extends FrameLayout {

    private final ViewPager2 pager;

    /**
     * The CardSlider attributes in attrs, such as page margin and scale factors, are not read
     * here, while CardSlider's view applies them.
     */
    public CardSliderViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Nullable
    public RecyclerView.Adapter<?> getAdapter() {
        return pager.getAdapter();
    }

    public void setAdapter(@Nullable RecyclerView.Adapter<?> adapter) {
        pager.setAdapter(adapter);
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    /** As a ViewPager does: scrolls smoothly once laid out, and before that jumps to the page. */
    public void setCurrentItem(int item) {
        pager.setCurrentItem(item, pager.isLaidOut());
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        pager.setCurrentItem(item, smoothScroll);
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        pager.registerOnPageChangeCallback(callback);
    }

    public void unregisterOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        pager.unregisterOnPageChangeCallback(callback);
    }
}
