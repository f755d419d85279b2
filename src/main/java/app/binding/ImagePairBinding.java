/*
 * Groups two ImageView references, left and right, that are fixed at construction; the class does
 * no view lookup of its own.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class ImagePairBinding {
    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    public ImagePairBinding(@NonNull ImageView leftImage, @NonNull ImageView rightImage) {
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
}
