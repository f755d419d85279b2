/*
 * Holds the views of one colour swatch item; the constructor keeps all five arguments, but stores
 * them under different names.
 */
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
    public final View colorButton;

    @NonNull
    public final View selectedCircle;

    @NonNull
    public final ImageView firstImage;

    /**
     * frontDivider becomes colorButton, backImage becomes firstImage, frontImage becomes
     * secondImage and zoomView becomes selectedCircle.
     */
    public ColorItemBinding(@NonNull FrameLayout rootView, @NonNull View frontDivider,
                           @NonNull ImageView backImage, @NonNull ImageView frontImage,
                           @NonNull View zoomView) {
        this.root = rootView;
        this.colorButton = frontDivider;
        this.firstImage = backImage;
        this.secondImage = frontImage;
        this.selectedCircle = zoomView;
    }
}
