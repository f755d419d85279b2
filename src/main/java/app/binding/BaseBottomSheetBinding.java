/*
 * Holds the views of the frame shared by the bottom sheets. inflate() builds the view tree, and
 * bind() casts the root to LinearLayout and looks up each child by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtelor.eraser.photo.cut.remove.bg.R;

/**
 * Binding of the frame every bottom sheet shares: title, close button and a scroll view whose
 * parentLayout receives the sheet's content.
 */
public final class BaseBottomSheetBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView titleTv;

    public BaseBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton,
                                  @NonNull LinearLayout parentLayout, @NonNull ScrollView scrollView,
                                  @NonNull TextView titleTv) {
        this.root = rootView;
        this.closeButton = closeButton;
        this.parentLayout = parentLayout;
        this.scrollView = scrollView;
        this.titleTv = titleTv;
    }

    @NonNull
    public static BaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply the layout params; the view
        // is then added by hand only when asked. With attachToParent true, parent must be
        // non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.layout_base_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseBottomSheetBinding bind(@NonNull View rootView) {
        // The root is cast, not searched for, so a root that is not a LinearLayout throws
        // ClassCastException here.
        return new BaseBottomSheetBinding((LinearLayout) rootView, Views.find(rootView, R.id.close_button),
                Views.find(rootView, R.id.parent_layout), Views.find(rootView, R.id.scroll_view),
                Views.find(rootView, R.id.title_tv));
    }
}
