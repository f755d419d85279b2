/*
 * Binds the onboarding screen, whose root is a ScrollView. bind finds ten views by id and passes
 * them, after the root, by position to the constructor, which stores nine of them and drops the
 * root and the guideline. A missing view makes bind throw before any field is set.
 */
package app.binding;

import android.view.View;
import com.valtelor.eraser.photo.cut.remove.bg.R;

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
public final class OnBoardingBinding {
    @NonNull
    public final TextView buttonTv;

    /**
     * Holds caption_tv, passed as rightLabel.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final DotsIndicator pageIndicator;

    /**
     * Holds next_button, which must be a RelativeLayout or the lookup's cast fails.
     */
    @NonNull
    public final RelativeLayout itemContainer;

    @NonNull
    public final TextView onboardingTitle;

    /**
     * Holds trial_description_tv, passed as rightSub.
     */
    @NonNull
    public final TextView productDescription;

    @NonNull
    public final TextView privacyPolicyTv;

    /**
     * The CardSliderViewPager from slider_pager, passed as imageSlider.
     */
    @NonNull
    public final CardSliderViewPager sliderPager;

    /**
     * Holds use_basic_tv, the last argument, leftSub.
     */
    @NonNull
    public final TextView continueWithBasicTv;

    public OnBoardingBinding(@NonNull ScrollView rootView, @NonNull TextView leftLabel,
                          @NonNull TextView rightLabel, @NonNull DotsIndicator dotsIndicator,
                          @NonNull Guideline midGuide, @NonNull RelativeLayout leftPanel,
                          @NonNull TextView leftValue, @NonNull TextView rightValue,
                          @NonNull CardSliderViewPager imageSlider, @NonNull TextView rightSub,
                          @NonNull TextView leftSub) {
        this.buttonTv = leftLabel;
        this.subtitleText = rightLabel;
        this.pageIndicator = dotsIndicator;
        this.itemContainer = leftPanel;
        this.onboardingTitle = leftValue;
        this.privacyPolicyTv = rightValue;
        this.sliderPager = imageSlider;
        this.productDescription = rightSub;
        this.continueWithBasicTv = leftSub;
    }

    @NonNull
    public static OnBoardingBinding bind(@NonNull View rootView) {
        // The ids are in alphabetical order and match the constructor parameters by position. So
        // button_tv fills buttonTv, and guideline reaches only the discarded midGuide.
        return new OnBoardingBinding((ScrollView) rootView, Views.find(rootView, R.id.button_tv),
                Views.find(rootView, R.id.caption_tv), Views.find(rootView, R.id.dots_indicator),
                Views.find(rootView, R.id.guideline), Views.find(rootView, R.id.next_button),
                Views.find(rootView, R.id.onboarding_title), Views.find(rootView, R.id.privacy_policy_tv),
                Views.find(rootView, R.id.slider_pager), Views.find(rootView, R.id.trial_description_tv),
                Views.find(rootView, R.id.use_basic_tv));
    }
}
