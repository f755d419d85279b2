/*
 * Runs one of six click actions chosen by kind: opening the gallery from the background sheet,
 * choosing the fit crop ratio, closing the discard dialog, opening the market from the rate
 * dialog, sharing the output image to one app package, or dismissing the paywall. Kind 5 and any
 * value outside 0 to 4 take the paywall branch.
 */
package app.background;

import android.graphics.Bitmap;
import android.view.View;

import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.AnalyticsViewModel;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.ExportFragment;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.PayWallFragment;

import screens.PayWallFragmentArgs;
import analytics.AnalyticsEvent;
import analytics.EventParam;
import dialogs.DiscardDialog;
import dialogs.RateUsDialog;

public final class ExportPayWallClickListener implements View.OnClickListener {

    /**
     * The type of click.
     */
    public final int kind;

    /**
     * The listener target.
     */
    public final Object target;

    public ExportPayWallClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ChangeBackgroundSheet fragment = (ChangeBackgroundSheet) target;
                fragment.launchGallery();
                break;
            }
            case 1: {
                ResizeFragment fragment = (ResizeFragment) target;
                fragment.getResizeViewModel().getMutableMode().setValue(ResizeViewModel.CropRatio.FIT);
                break;
            }
            case 2: {
                DiscardDialog dialog = (DiscardDialog) target;
                dialog.dismiss();
                break;
            }
            case 3: {
                RateUsDialog dialog = (RateUsDialog) target;
                dialog.openMarketApp();
                dialog.dismiss();
                break;
            }
            case 4: {
                ExportFragment fragment = (ExportFragment) target;
                // observeViewModels runs on every share click, before the event is logged and the
                // bitmap is read.
                fragment.observeViewModels();
                AnalyticsEvent.Builder event = new AnalyticsEvent.Builder("imageExported");
                // The source param separates this share button from the others.
                // MultiActionClickListener kind 5 logs the same event name with a different
                // source.
                event.params.add(new EventParam("source", "line"));
                fragment.getAnalyticsViewModel().logEvent(event.build());
                // LiveData.getValue returns the current value, which is null if none has been set.
                Bitmap bitmap = fragment.getDesignViewModel().outputImage.getValue();
                fragment.shareImage("jp.naver.line.android", bitmap);
                break;
            }
            default: {
                PayWallFragment fragment = (PayWallFragment) target;
                fragment.getAnalyticsViewModel().logEvent(new AnalyticsEvent("clickDismissPaywall", null, 2));
                // Back navigation happens only when closeOnCancel is false. When it is true, the
                // click just logs the event.
                if (!fragment.getArgs().getCloseOnCancel()) {
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                break;
            }
        }
    }
}
