package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class ColorItemBinding {
    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View shadowView;

    @NonNull
    public final ImageView firstImage;

    /**
     * firstImage holds the backImage argument, secondImage holds frontImage, dividerView holds
     * frontDivider and shadowView holds zoomView.
     */
    public ColorItemBinding(@NonNull FrameLayout rootView, @NonNull View frontDivider,
                           @NonNull ImageView backImage, @NonNull ImageView frontImage,
                           @NonNull View zoomView) {
        this.root = rootView;
        this.dividerView = frontDivider;
        this.firstImage = backImage;
        this.secondImage = frontImage;
        this.shadowView = zoomView;
    }
}
