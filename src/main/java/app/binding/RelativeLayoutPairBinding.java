package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Keeps only the two panels. Both images, both labels, midGuide and rootView are dropped. Panel
 * arguments come left then right, unlike the images.
 */
public final class RelativeLayoutPairBinding {
    @NonNull
    public final RelativeLayout leftPanel;

    @NonNull
    public final RelativeLayout rightPanel;

    public RelativeLayoutPairBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline midGuide,
                                      @NonNull ImageView rightImage, @NonNull ImageView leftImage,
                                      @NonNull RelativeLayout leftPanel, @NonNull RelativeLayout rightPanel,
                                      @NonNull TextView rightLabel, @NonNull TextView leftLabel) {
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }
}
