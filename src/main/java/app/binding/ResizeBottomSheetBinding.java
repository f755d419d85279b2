/*
 * Binds the resize sheet. bind searches the given view for sixteen ids and passes each result to
 * the constructor parameter of the same name, which stores it unchanged. Unlike the screen
 * bindings, even the root is found by id rather than cast from the argument, so the sheet's
 * content can sit anywhere below the view handed in. A missing id fails the whole bind through
 * Views.find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.canhub.cropper.CropImageView;
import com.valtelor.eraser.photo.cut.remove.bg.R;

/**
 * Binding of the resize sheet: the crop view, one button and label per ratio, cancel and save.
 */
public final class ResizeBottomSheetBinding {
    /**
     * The LinearLayout with id resize_root. It may be the view passed to bind or a descendant of
     * it, since findViewById also matches the view it is called on.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View cancelButton;

    /**
     * The cropper library's view, found by crop_image_view.
     */
    @NonNull
    public final CropImageView cropImageView;

    @NonNull
    public final View fitButton;

    @NonNull
    public final TextView fitTv;

    @NonNull
    public final View saveButton;

    @NonNull
    public final View size32Button;

    @NonNull
    public final TextView size32Tv;

    @NonNull
    public final View size43Button;

    @NonNull
    public final TextView size43Tv;

    @NonNull
    public final View size45Button;

    @NonNull
    public final TextView size45Tv;

    @NonNull
    public final View size916Button;

    @NonNull
    public final TextView size916Tv;

    @NonNull
    public final View sizeSquareButton;

    /**
     * The label for sizeSquareButton. Its id is square_tv, without the size prefix.
     */
    @NonNull
    public final TextView squareTv;

    public ResizeBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull View cancelButton,
                                    @NonNull CropImageView cropImageView, @NonNull View fitButton,
                                    @NonNull TextView fitTv, @NonNull View saveButton, @NonNull View size32Button,
                                    @NonNull TextView size32Tv, @NonNull View size43Button,
                                    @NonNull TextView size43Tv, @NonNull View size45Button,
                                    @NonNull TextView size45Tv, @NonNull View size916Button,
                                    @NonNull TextView size916Tv, @NonNull View sizeSquareButton,
                                    @NonNull TextView squareTv) {
        this.root = rootView;
        this.cancelButton = cancelButton;
        this.cropImageView = cropImageView;
        this.fitButton = fitButton;
        this.fitTv = fitTv;
        this.saveButton = saveButton;
        this.size32Button = size32Button;
        this.size32Tv = size32Tv;
        this.size43Button = size43Button;
        this.size43Tv = size43Tv;
        this.size45Button = size45Button;
        this.size45Tv = size45Tv;
        this.size916Button = size916Button;
        this.size916Tv = size916Tv;
        this.sizeSquareButton = sizeSquareButton;
        this.squareTv = squareTv;
    }

    /** The view may be the base sheet's root that holds this content, so the content is searched for. */
    @NonNull
    public static ResizeBottomSheetBinding bind(@NonNull View view) {
        // Every other id is searched from the same view, not from resize_root, so those views need
        // only be somewhere under view. Each result is cast to its parameter type: View for the
        // buttons, so any view class works there, while the labels must be TextViews.
        return new ResizeBottomSheetBinding(Views.find(view, R.id.resize_root),
                Views.find(view, R.id.cancel_button), Views.find(view, R.id.crop_image_view),
                Views.find(view, R.id.fit_button), Views.find(view, R.id.fit_tv),
                Views.find(view, R.id.save_button), Views.find(view, R.id.size_32_button),
                Views.find(view, R.id.size_32_tv), Views.find(view, R.id.size_43_button),
                Views.find(view, R.id.size_43_tv), Views.find(view, R.id.size_45_button),
                Views.find(view, R.id.size_45_tv), Views.find(view, R.id.size_916_button),
                Views.find(view, R.id.size_916_tv), Views.find(view, R.id.size_square_button),
                Views.find(view, R.id.square_tv));
    }
}
