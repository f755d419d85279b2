/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout.
 * bind looks up each child by resource id and passes the results to the constructor, which keeps
 * four of them.
 */
package app.binding;

import android.view.View;
import com.valtelor.eraser.photo.cut.remove.bg.R;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valtelor.eraser.photo.cut.remove.bg.ui.custom_views.DesignImageView;

/**
 * panelLayout is a nested DesignPanelBinding rather than a view. rootView, centerGuide and
 * headingText are accepted but not stored.
 */
public final class DesignBinding {

  @NonNull
  public final Button doneButton;

  @NonNull
  public final DesignImageView designImageView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final DesignPanelBinding panelLayout;

  public DesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull DesignPanelBinding panelLayout,
      @NonNull Button doneButton,
      @NonNull DesignImageView designImageView,
      @NonNull ImageButton closeButton,
      @NonNull Guideline centerGuide,
      @NonNull TextView headingText) {
    this.panelLayout = panelLayout;
    this.doneButton = doneButton;
    this.designImageView = designImageView;
    this.closeButton = closeButton;
  }

  @NonNull
  public static DesignBinding bind(@NonNull View rootView) {
    // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise. The
    // actions_layout view is wrapped by DesignPanelBinding.bind instead of being passed directly.
    // The remaining lookups map by position to the constructor parameters: done_button,
    // edit_image_view, exit_button, guideline and title_tv.
    return new DesignBinding((ConstraintLayout) rootView,
        DesignPanelBinding.bind(Views.find(rootView, R.id.actions_layout)),
        Views.find(rootView, R.id.done_button), Views.find(rootView, R.id.edit_image_view),
        Views.find(rootView, R.id.exit_button), Views.find(rootView, R.id.guideline),
        Views.find(rootView, R.id.title_tv));
  }
}
