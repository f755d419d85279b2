package app.binding;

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
public final class DetailScreenBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final ConstraintLayout bottomLayout;

    public DetailScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout centerCard,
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
        // Mapping: contentLayout ← centerCard, titleText ← headerTitle, subtitleText ← detailText,
        // closeButton ← headerButton, headerLayout ← topLayout, captionText ← headerSubtitle,
        // footerLayout ← bottomLayout, detailText ← sectionTitleOne, priceText ← sectionTitleTwo,
        // ratingText ← descThree, overlayFrame ← contentHost, bottomLayout ← contentLayout,
        // labelText ← metaOne, valueText ← metaTwo. Renaming or reordering arguments changes which
        // view each field holds.
        this.root = rootView;
        this.contentLayout = centerCard;
        this.titleText = headerTitle;
        this.subtitleText = detailText;
        this.closeButton = headerButton;
        this.headerLayout = topLayout;
        this.captionText = headerSubtitle;
        this.footerLayout = bottomLayout;
        this.detailText = sectionTitleOne;
        this.priceText = sectionTitleTwo;
        this.ratingText = descThree;
        this.overlayFrame = contentHost;
        this.bottomLayout = contentLayout;
        this.labelText = metaOne;
        this.valueText = metaTwo;
    }
}
