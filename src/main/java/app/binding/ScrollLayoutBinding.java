package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

/**
 * Fields are assigned by name, not argument order. closeButtonTop is the last argument. The Button
 * closeButton, rootView, midGuide, headerText, sectionDivider and headerSpacer are accepted but
 * not stored.
 */
public final class ScrollLayoutBinding {
    @NonNull
    public final ImageButton closeButtonTop;

    @NonNull
    public final LinearLayout sectionTwo;

    @NonNull
    public final LinearLayout sectionOne;

    @NonNull
    public final ImageButton shareButton;

    @NonNull
    public final LinearLayout sectionThree;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton menuButton;

    public ScrollLayoutBinding(@NonNull ScrollView rootView, @NonNull Button closeButton,
                                @NonNull LinearLayout rootLayout, @NonNull ImageView logoImage,
                                @NonNull Guideline midGuide, @NonNull ImageButton backButton,
                                @NonNull ImageButton menuButton, @NonNull LinearLayout sectionOne,
                                @NonNull LinearLayout sectionTwo, @NonNull LinearLayout sectionThree,
                                @NonNull ImageButton shareButton, @NonNull TextView headerText,
                                @NonNull View sectionDivider, @NonNull View headerSpacer,
                                @NonNull ImageButton closeButtonTop) {
        this.closeButtonTop = closeButtonTop;
        this.sectionTwo = sectionTwo;
        this.sectionOne = sectionOne;
        this.shareButton = shareButton;
        this.sectionThree = sectionThree;
        this.logoImage = logoImage;
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.menuButton = menuButton;
    }
}
