package app.binding;

import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.github.islamkhsh.CardSliderViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Fields are filled from left/right-named arguments.
 */
public final class SliderBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final DotsIndicator pageIndicator;

    @NonNull
    public final RelativeLayout itemContainer;

    @NonNull
    public final TextView startText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView endText;

    @NonNull
    public final CardSliderViewPager sliderPager;

    @NonNull
    public final TextView descriptionText;

    public SliderBinding(@NonNull ScrollView rootView, @NonNull TextView leftLabel,
                          @NonNull TextView rightLabel, @NonNull DotsIndicator dotsIndicator,
                          @NonNull Guideline midGuide, @NonNull RelativeLayout leftPanel,
                          @NonNull TextView leftValue, @NonNull TextView rightValue,
                          @NonNull CardSliderViewPager imageSlider, @NonNull TextView rightSub,
                          @NonNull TextView leftSub) {
        // Mapping: titleText ← leftLabel, subtitleText ← rightLabel, itemContainer ← leftPanel,
        // startText ← leftValue, endText ← rightValue, sliderPager ← imageSlider, priceText ←
        // rightSub, descriptionText ← leftSub. midGuide and rootView are dropped.
        this.titleText = leftLabel;
        this.subtitleText = rightLabel;
        this.pageIndicator = dotsIndicator;
        this.itemContainer = leftPanel;
        this.startText = leftValue;
        this.endText = rightValue;
        this.sliderPager = imageSlider;
        this.priceText = rightSub;
        this.descriptionText = leftSub;
    }
}
