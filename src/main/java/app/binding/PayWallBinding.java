/*
 * Binds the older paywall layout. bind looks up fourteen views under a ScrollView root, and the
 * constructor keeps only the close button. Every id is still resolved, so the seven images, four
 * texts, layout_features and guideline must all exist in the layout, even though none of them is
 * stored.
 */
package app.binding;

import android.view.View;
import com.valtelor.eraser.photo.cut.remove.bg.R;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

/**
 * Stores only topButton, as closeButton. Every other argument, including rootView, is accepted and
 * discarded.
 */
public final class PayWallBinding {

    /** The close button (topButton). */
    @NonNull
    public final ImageButton closeButton;

    public PayWallBinding(@NonNull ScrollView rootView, @NonNull ImageButton topButton,
                                   @NonNull Guideline leftGuide, @NonNull ImageView emojiView,
                                   @NonNull ImageView stickerView, @NonNull ImageView toolsView,
                                   @NonNull ImageView backFolderView, @NonNull ImageView folderView,
                                   @NonNull ImageView fileView, @NonNull ImageView heartView,
                                   @NonNull LinearLayout rowLayout, @NonNull TextView fancyLabel,
                                   @NonNull TextView preciousLabel, @NonNull TextView successLabel,
                                   @NonNull TextView followLabel) {
        this.closeButton = topButton;
    }

    @NonNull
    public static PayWallBinding bind(@NonNull View rootView) {
        // The root must be a ScrollView or this cast throws. close_button fills topButton, the
        // only parameter that reaches a field. image_1 to image_7 fill emojiView through heartView
        // in order, and text_1 to text_4 fill fancyLabel through followLabel.
        return new PayWallBinding((ScrollView) rootView, Views.find(rootView, R.id.close_button),
                Views.find(rootView, R.id.guideline), Views.find(rootView, R.id.image_1),
                Views.find(rootView, R.id.image_2), Views.find(rootView, R.id.image_3),
                Views.find(rootView, R.id.image_4), Views.find(rootView, R.id.image_5),
                Views.find(rootView, R.id.image_6), Views.find(rootView, R.id.image_7),
                Views.find(rootView, R.id.layout_features), Views.find(rootView, R.id.text_1),
                Views.find(rootView, R.id.text_2), Views.find(rootView, R.id.text_3),
                Views.find(rootView, R.id.text_4));
    }
}
