/*
 * Binds the change-background sheet. bind() looks every view up by id below the given view and
 * passes them positionally to the constructor, which keeps every view except rootView.
 */
package app.binding;

import android.view.View;
import com.valtelor.eraser.photo.cut.remove.bg.R;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtelor.eraser.photo.cut.remove.bg.ui.custom_views.SelectableButton;

/**
 * rootLayout is the secondHalf argument, not rootView.
 */
public final class ChangeBackgroundBottomSheetBinding {
    /**
     * bind() fills this with the bg_photo_layout view, not with the change_background_root view.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SelectableButton bgPhotoTab;

    @NonNull public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * bind() fills this with the view whose id is bg_photo_open_button.
     */
    @NonNull
    public final Button applyButton;

    @NonNull public final Button cancelButton;

    @NonNull
    public final SelectableButton colorsTab;

    @NonNull public final Button galleryButton;

    @NonNull
    public final SelectableButton gradientsTab;

    @NonNull public final RecyclerView recyclerView;

    @NonNull
    public final Button cameraButton;

    /**
     * rootView is taken but never stored. Several parameters share a type (four Buttons, three
     * SelectableButtons, four LinearLayouts), so bind()'s argument order alone decides which view
     * lands in which field; swapping two arguments of the same type still compiles but binds the
     * wrong views.
     */
    public ChangeBackgroundBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout secondHalf,
                              @NonNull Button bottomLeftButton, @NonNull SelectableButton thirdButton,
                              @NonNull RecyclerView midRecycler, @NonNull SelectableButton fourthButton,
                              @NonNull SelectableButton firstButton, @NonNull LinearLayout bottomSection,
                              @NonNull LinearLayout topSection, @NonNull Button centerLeftButton,
                              @NonNull Button topLeftButton, @NonNull Button topRightButton) {
        // Other mappings: applyButton ← bottomLeftButton, cancelButton ← centerLeftButton,
        // footerLayout ← bottomSection.
        this.rootLayout = secondHalf;
        this.bgPhotoTab = thirdButton;
        this.footerLayout = bottomSection;
        this.headerLayout = topSection;
        this.applyButton = bottomLeftButton;
        this.cancelButton = centerLeftButton;
        this.colorsTab = fourthButton;
        this.galleryButton = topLeftButton;
        this.gradientsTab = firstButton;
        this.recyclerView = midRecycler;
        this.cameraButton = topRightButton;
    }

    /** The view may be the base sheet's root that holds this content, so the content is searched for. */
    @NonNull
    public static ChangeBackgroundBottomSheetBinding bind(@NonNull View view) {
        // Ids map to fields as follows: bg_photo_tab to bgPhotoTab, colors_rv to recyclerView,
        // colors_tab to colorsTab, gradients_tab to gradientsTab, layout_footer to footerLayout,
        // layout_header to headerLayout, sheet_cancel_button to cancelButton,
        // source_gallery_button to galleryButton and take_camera_photo_button to cameraButton.
        return new ChangeBackgroundBottomSheetBinding(Views.find(view, R.id.change_background_root),
                Views.find(view, R.id.bg_photo_layout), Views.find(view, R.id.bg_photo_open_button),
                Views.find(view, R.id.bg_photo_tab), Views.find(view, R.id.colors_rv),
                Views.find(view, R.id.colors_tab), Views.find(view, R.id.gradients_tab),
                Views.find(view, R.id.layout_footer), Views.find(view, R.id.layout_header),
                Views.find(view, R.id.sheet_cancel_button), Views.find(view, R.id.source_gallery_button),
                Views.find(view, R.id.take_camera_photo_button));
    }
}
