/*
 * Holds the export screen's preview image, cancel button and save and share targets. bind() casts
 * the root to ScrollView, looks each other view up by id and hands fifteen views positionally to
 * the constructor, which keeps ten of them.
 */
package app.binding;

import com.valtelor.eraser.photo.cut.remove.bg.R;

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
 * The fields hold the arguments in id order, under the ids' names (logoImage is export_image_view).
 * rootView, midGuide, headerText, sectionDivider and headerSpacer are accepted but not stored.
 */
public final class ExportBinding {
    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final LinearLayout clipToClipboardButton;

    @NonNull
    public final ImageButton instagramButton;

    @NonNull
    public final ImageButton lineButton;

    @NonNull
    public final LinearLayout saveCameraRollButton;

    @NonNull
    public final LinearLayout shareAppButton;

    @NonNull
    public final LinearLayout shareImageButton;

    @NonNull
    public final ImageButton telegramButton;

    @NonNull
    public final ImageButton whatsappButton;

    /**
     * Parameter names do not describe their views: closeButton receives cancel_button, rootLayout
     * clip_to_clipboard_button, backButton instagram_button, menuButton line_button, sectionOne to
     * sectionThree the save and two share layouts, shareButton telegram_button and closeButtonTop
     * whatsapp_button.
     */
    public ExportBinding(@NonNull ScrollView rootView, @NonNull Button closeButton,
                                @NonNull LinearLayout rootLayout, @NonNull ImageView logoImage,
                                @NonNull Guideline midGuide, @NonNull ImageButton backButton,
                                @NonNull ImageButton menuButton, @NonNull LinearLayout sectionOne,
                                @NonNull LinearLayout sectionTwo, @NonNull LinearLayout sectionThree,
                                @NonNull ImageButton shareButton, @NonNull TextView headerText,
                                @NonNull View sectionDivider, @NonNull View headerSpacer,
                                @NonNull ImageButton closeButtonTop) {
        this.logoImage = logoImage;
        this.cancelButton = closeButton;
        this.clipToClipboardButton = rootLayout;
        this.instagramButton = backButton;
        this.lineButton = menuButton;
        this.saveCameraRollButton = sectionOne;
        this.shareAppButton = sectionTwo;
        this.shareImageButton = sectionThree;
        this.telegramButton = shareButton;
        this.whatsappButton = closeButtonTop;
    }

    @NonNull
    public static ExportBinding bind(@NonNull View rootView) {
        // There are four ImageButton and four LinearLayout parameters, so only this argument order
        // keeps each view in its field; swapping two of the same type compiles but binds the wrong
        // view. A root that is not a ScrollView throws ClassCastException.
        return new ExportBinding((ScrollView) rootView, Views.find(rootView, R.id.cancel_button),
                Views.find(rootView, R.id.clip_to_clipboard_button), Views.find(rootView, R.id.export_image_view),
                Views.find(rootView, R.id.guideline), Views.find(rootView, R.id.instagram_button),
                Views.find(rootView, R.id.line_button), Views.find(rootView, R.id.save_camera_roll_button),
                Views.find(rootView, R.id.share_app_button), Views.find(rootView, R.id.share_image_button),
                Views.find(rootView, R.id.telegram_button), Views.find(rootView, R.id.title_tv),
                Views.find(rootView, R.id.top_divider), Views.find(rootView, R.id.top_spacer),
                Views.find(rootView, R.id.whatsapp_button));
    }
}
