// Stand-in for com.tbuonomo DotsIndicator (dotsindicator, not served here): a horizontal row that
// holds one dot view per page. The app's own app.pager.PagerController fills and moves the dots.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class DotsIndicator extends LinearLayout {

    public DotsIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }
}
