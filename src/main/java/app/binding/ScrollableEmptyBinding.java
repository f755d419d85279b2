package app.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

/**
 * Stores nothing. Every argument, including rootView, is accepted and discarded, so this binding
 * gives no access to any of these views.
 */
public final class ScrollableEmptyBinding {

    public ScrollableEmptyBinding(@NonNull ScrollView rootView, @NonNull ImageButton topButton,
                                   @NonNull Guideline leftGuide, @NonNull ImageView emojiView,
                                   @NonNull ImageView stickerView, @NonNull ImageView toolsView,
                                   @NonNull ImageView backFolderView, @NonNull ImageView folderView,
                                   @NonNull ImageView fileView, @NonNull ImageView heartView,
                                   @NonNull LinearLayout rowLayout, @NonNull TextView fancyLabel,
                                   @NonNull TextView preciousLabel, @NonNull TextView successLabel,
                                   @NonNull TextView followLabel) {
    }
}
