/*
 * Handles two clicks on the design screen, chosen by an int code fixed at construction. Code 0
 * shows a discard dialog. Any other code logs an export event, stores the view's current output
 * bitmap in the design view model, then navigates to the export screen. The view model is where
 * the export screen's listeners read the bitmap back.
 */
package screens;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valtelor.eraser.photo.cut.remove.bg.R;
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.AnalyticsViewModel;
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.DesignFragment;

import analytics.AnalyticsEvent;
import app.binding.DesignBinding;
import dialogs.DiscardDialog;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class DesignClickListener implements View.OnClickListener {
    // 0 opens the discard dialog, any other value exports the design
    public final int type;
    public final DesignFragment fragment;

    public DesignClickListener(DesignFragment designFragment, int type) {
        this.type = type;
        this.fragment = designFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only case 0 returns early. Every other value falls out of the switch into the export
        // steps below.
        switch (this.type) {
            case 0: {
                Fragment designFragment = this.fragment;
                // Throws if no fragment was given, before any dialog is shown.
                Intrinsics.checkNotNullParameter((Object)designFragment, "this$0");
                // The dialog is shown through the fragment's child fragment manager under the tag
                // discard_dialog.
                new DiscardDialog().show(designFragment.getChildFragmentManager(), "discard_dialog");
                return;
            }
            default: 
        }
        DesignFragment designFragment = this.fragment;
        Intrinsics.checkNotNullParameter((Object)designFragment, "this$0");
        // The event is logged first, so a click counts even if a later check throws.
        designFragment.getAnalyticsViewModel().logEvent(new AnalyticsEvent("clickExport", null, 2));
        DesignFragmentViewModel model = designFragment.getDesignViewModel();
        DesignBinding binding = designFragment.binding;
        // The binding must be set when the click arrives. A null binding throws here, before any
        // bitmap is read.
        Intrinsics.checkNotNull(binding);
        Bitmap output = binding.designImageView.getOutput();
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(output, "image");
        // The bitmap must be stored before navigating, because the export screen reads outputImage
        // and requires it to be non-null.
        model.outputImage.setValue(output);
        // Navigation uses a fixed action id with no arguments. The bitmap travels only through the
        // shared view model.
        NavHostFragment.findNavController(designFragment).navigate(new ActionOnlyNavDirections(R.id.action_designFragment_to_exportFragment));
    }
}
