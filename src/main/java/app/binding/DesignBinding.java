package app.binding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valtelor.eraser.photo.cut.remove.bg.ui.custom_views.DesignImageView;

/**
 * panelLayout is a nested LinearBlockBinding rather than a view. rootView, centerGuide and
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
  public final LinearBlockBinding panelLayout;

  public DesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearBlockBinding panelLayout,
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
}
