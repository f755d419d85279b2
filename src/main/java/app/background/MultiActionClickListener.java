/*
 * Runs one of seven click actions chosen by kind: launching the camera from the background sheet,
 * resetting colors from the color picker, choosing the square crop ratio, discarding the image,
 * closing the rate dialog, sharing the output image to one app package, or closing the new
 * paywall. Unlike the other listeners, its constructor accepts only a Fragment, so every target is
 * a Fragment before it is cast to the kind's type on click.
 */
package app.background;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.AnalyticsViewModel;
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.ExportFragment;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.new_paywall.NewPaywallFragment;

import analytics.AnalyticsEvent;
import analytics.EventParam;
import kotlin.collections.CollectionsKt;
import dialogs.DiscardDialog;
import dialogs.RateUsDialog;

/**
 * A multi action implementation for Android's View click listener.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * The type of click.
     */
    public final int kind;

    /**
     * The listener target.
     */
    public final Object target;

    public MultiActionClickListener(Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ChangeBackgroundSheet fragment = (ChangeBackgroundSheet) target;
                fragment.launchCamera();
                break;
            }
            case 1: {
                ColorPickerBottomSheet fragment = (ColorPickerBottomSheet) target;
                // The recent-colors data is replaced by a new mutable list holding the single
                // value 1. A SolidColor(0) state is then posted to the design view model.
                fragment.getRecentColorsViewModel().getRecentColorsData().setValue(CollectionsKt.mutableListOf(1));
                fragment.getDesignViewModel().postState(new DesignFragmentViewModel.ViewState.SolidColor(0));
                break;
            }
            case 2: {
                ResizeFragment fragment = (ResizeFragment) target;
                fragment.getResizeViewModel().getMutableMode().setValue(ResizeViewModel.CropRatio.SQUARE);
                break;
            }
            case 3: {
                DiscardDialog dialog = (DiscardDialog) target;
                // The discard event is logged before dismiss() and navigation, so it is
                // recorded even if either of those calls throws.
                AnalyticsEvent event = new AnalyticsEvent("imageDiscarded", null, 2);
                dialog.getViewModel().logEvent(event);
                dialog.dismiss();
                // navigateUp is called after dismissal, on the controller found from the dialog,
                // to leave the current destination.
                NavHostFragment.findNavController(dialog).navigateUp();
                break;
            }
            case 4: {
                RateUsDialog dialog = (RateUsDialog) target;
                dialog.dismiss();
                break;
            }
            case 5: {
                ExportFragment fragment = (ExportFragment) target;
                fragment.observeViewModels();
                AnalyticsEvent.Builder event = new AnalyticsEvent.Builder("imageExported");
                // This is the same imageExported event as ExportPayWallClickListener kind 4, told
                // apart only by this source value.
                event.params.add(new EventParam("source", "instagram"));
                fragment.getAnalyticsViewModel().logEvent(event.build());
                // A null output image reaches shareImage unchanged.
                Bitmap bitmap = fragment.getDesignViewModel().outputImage.getValue();
                fragment.shareImage("com.instagram.android", bitmap);
                break;
            }
            default: {
                NewPaywallFragment fragment = (NewPaywallFragment) target;
                // Unlike the paywall branch of ExportPayWallClickListener, this close logs no
                // event and always goes back through the activity's dispatcher.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            }
        }
    }
}
