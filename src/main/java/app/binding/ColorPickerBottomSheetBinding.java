/*
 * Binds the colour picker sheet: bind() looks each view up by id below the view it is given, and
 * all seven are stored in matching fields. The binding only holds the views and sets no listeners
 * or data.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.colorpickerview.AlphaTileView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.valtelor.eraser.photo.cut.remove.bg.R;

/**
 * Binding of the colour picker sheet: wheel, alpha slider, alpha label, preview and recent colours.
 */
public final class ColorPickerBottomSheetBinding {
    /**
     * Holds the color_picker_root view that bind() finds, which need not be the view passed to
     * bind().
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AlphaSlideBar alphaSlide;

    @NonNull
    public final TextView alphaTv;

    /**
     * Typed as a plain View, so any widget with the clear_button id binds here.
     */
    @NonNull
    public final View clearButton;

    @NonNull
    public final ColorPickerView colorPicker;

    @NonNull
    public final AlphaTileView colorPreview;

    @NonNull
    public final RecyclerView recentColorsRv;

    public ColorPickerBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull AlphaSlideBar alphaSlide,
                                         @NonNull TextView alphaTv, @NonNull View clearButton,
                                         @NonNull ColorPickerView colorPicker, @NonNull AlphaTileView colorPreview,
                                         @NonNull RecyclerView recentColorsRv) {
        this.root = rootView;
        this.alphaSlide = alphaSlide;
        this.alphaTv = alphaTv;
        this.clearButton = clearButton;
        this.colorPicker = colorPicker;
        this.colorPreview = colorPreview;
        this.recentColorsRv = recentColorsRv;
    }

    /** The view may be the base sheet's root that holds this content, so the content is searched for. */
    @NonNull
    public static ColorPickerBottomSheetBinding bind(@NonNull View view) {
        return new ColorPickerBottomSheetBinding(Views.find(view, R.id.color_picker_root),
                Views.find(view, R.id.alpha_slide), Views.find(view, R.id.alpha_tv),
                Views.find(view, R.id.clear_button), Views.find(view, R.id.color_picker),
                Views.find(view, R.id.color_preview), Views.find(view, R.id.recent_colors_rv));
    }
}
