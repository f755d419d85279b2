package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtelor.eraser.photo.cut.remove.bg.ui.custom_views.SelectableButton;

/**
 * rootLayout is the secondHalf argument, not rootView.
 */
public final class ListScreenBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SelectableButton toggleButton;

    @NonNull public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final Button applyButton;

    @NonNull public final Button cancelButton;

    @NonNull
    public final SelectableButton filterButton;

    @NonNull public final Button resetButton;

    @NonNull
    public final SelectableButton sortButton;

    @NonNull public final RecyclerView recyclerView;

    @NonNull
    public final Button saveButton;

    public ListScreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout secondHalf,
                              @NonNull Button bottomLeftButton, @NonNull SelectableButton thirdButton,
                              @NonNull RecyclerView midRecycler, @NonNull SelectableButton fourthButton,
                              @NonNull SelectableButton firstButton, @NonNull LinearLayout bottomSection,
                              @NonNull LinearLayout topSection, @NonNull Button centerLeftButton,
                              @NonNull Button topLeftButton, @NonNull Button topRightButton) {
        // Other mappings: applyButton ← bottomLeftButton, cancelButton ← centerLeftButton,
        // resetButton ← topLeftButton, saveButton ← topRightButton, toggleButton ← thirdButton,
        // filterButton ← fourthButton, sortButton ← firstButton, headerLayout ← topSection,
        // footerLayout ← bottomSection.
        this.rootLayout = secondHalf;
        this.toggleButton = thirdButton;
        this.footerLayout = bottomSection;
        this.headerLayout = topSection;
        this.applyButton = bottomLeftButton;
        this.cancelButton = centerLeftButton;
        this.filterButton = fourthButton;
        this.resetButton = topLeftButton;
        this.sortButton = firstButton;
        this.recyclerView = midRecycler;
        this.saveButton = topRightButton;
    }
}
