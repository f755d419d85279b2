/*
 * Binds the subscription screen. bind looks up twenty-five views under a ConstraintLayout root and
 * passes them by position to the constructor, which keeps fifteen of them, the root included, in
 * public fields. Views are paired by position alone, so each field's view is fixed by the order of
 * the ids in bind and of the parameters, not by any matching of names.
 */
package app.binding;

import com.valtelor.eraser.photo.cut.remove.bg.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Fields take arguments whose names differ.
 */
public final class NewPaywallBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds cheapest_subscription. Its title and value views fill titleText and subtitleText.
     */
    @NonNull
    public final ConstraintLayout cheapestSubscription;

    @NonNull
    public final TextView titleText;

    /**
     * Holds cheapest_subscription_value, passed in as the detailText parameter. The field named
     * detailText holds a different view.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout mostPopularSubscription;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * Holds current_subscription_price, the headerSubtitle argument.
     */
    @NonNull
    public final TextView currentSubscriptionPrice;

    /**
     * Holds most_popular_subscription_title, the sectionTitleOne argument.
     */
    @NonNull
    public final TextView detailText;

    /**
     * Holds restore_tv, the descThree argument.
     */
    @NonNull
    public final TextView restoreTv;

    /**
     * Holds unlimited_subscription_title. valueText below holds unlimited_subscription_value.
     */
    @NonNull
    public final TextView labelText;

    /**
     * Holds most_popular_subscription_value.
     */
    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView valueText;

    /**
     * Holds the subscribe_now_button FrameLayout. Its subscribe_now_tv label is looked up but not
     * kept.
     */
    @NonNull
    public final FrameLayout subscribeNowButton;

    @NonNull
    public final ConstraintLayout unlimitedSubscription;

    /**
     * Ten arguments are looked up and then dropped: cheapest_tag_tv, the four feature rows,
     * privacy_tv, renew_info_tv, selection_view, subscribe_now_tv and vip_icon. They must still
     * exist for bind to succeed.
     */
    public NewPaywallBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout centerCard,
                                @NonNull TextView headerTitle, @NonNull TextView detailText,
                                @NonNull TextView footerButton, @NonNull ImageButton headerButton,
                                @NonNull ConstraintLayout topLayout, @NonNull TextView headerSubtitle,
                                @NonNull LinearLayout optionOne, @NonNull LinearLayout actionOne,
                                @NonNull LinearLayout optionTwo, @NonNull LinearLayout actionTwo,
                                @NonNull ConstraintLayout bottomLayout, @NonNull TextView sectionTitleOne,
                                @NonNull TextView sectionTitleTwo, @NonNull TextView descOne,
                                @NonNull TextView descTwo, @NonNull TextView descThree,
                                @NonNull View divider, @NonNull FrameLayout contentHost,
                                @NonNull TextView contentTitle, @NonNull ConstraintLayout contentLayout,
                                @NonNull TextView metaOne, @NonNull TextView metaTwo,
                                @NonNull ImageView iconOne) {
        this.root = rootView;
        this.cheapestSubscription = centerCard;
        this.titleText = headerTitle;
        this.subtitleText = detailText;
        this.closeButton = headerButton;
        this.headerLayout = topLayout;
        this.currentSubscriptionPrice = headerSubtitle;
        this.mostPopularSubscription = bottomLayout;
        this.detailText = sectionTitleOne;
        this.priceText = sectionTitleTwo;
        this.restoreTv = descThree;
        this.subscribeNowButton = contentHost;
        this.unlimitedSubscription = contentLayout;
        this.labelText = metaOne;
        this.valueText = metaTwo;
    }

    @NonNull
    public static NewPaywallBinding bind(@NonNull View rootView) {
        // The ids run in alphabetical order and line up one to one with the constructor
        // parameters. Views.find takes its type from the parameter, so a view of the wrong class
        // throws ClassCastException here. Adding or moving an id means changing both lists at the
        // same position.
        return new NewPaywallBinding((ConstraintLayout) rootView,
                Views.find(rootView, R.id.cheapest_subscription), Views.find(rootView, R.id.cheapest_subscription_title),
                Views.find(rootView, R.id.cheapest_subscription_value), Views.find(rootView, R.id.cheapest_tag_tv),
                Views.find(rootView, R.id.close_button), Views.find(rootView, R.id.container_layout),
                Views.find(rootView, R.id.current_subscription_price), Views.find(rootView, R.id.feature_row1),
                Views.find(rootView, R.id.feature_row2), Views.find(rootView, R.id.feature_row3),
                Views.find(rootView, R.id.feature_row4), Views.find(rootView, R.id.most_popular_subscription),
                Views.find(rootView, R.id.most_popular_subscription_title),
                Views.find(rootView, R.id.most_popular_subscription_value), Views.find(rootView, R.id.privacy_tv),
                Views.find(rootView, R.id.renew_info_tv), Views.find(rootView, R.id.restore_tv),
                Views.find(rootView, R.id.selection_view), Views.find(rootView, R.id.subscribe_now_button),
                Views.find(rootView, R.id.subscribe_now_tv), Views.find(rootView, R.id.unlimited_subscription),
                Views.find(rootView, R.id.unlimited_subscription_title),
                Views.find(rootView, R.id.unlimited_subscription_value), Views.find(rootView, R.id.vip_icon));
    }
}
