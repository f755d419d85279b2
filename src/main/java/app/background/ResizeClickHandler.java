/*
 * Handles two clicks from the resize sheet on the given ResizeFragment. Kind 0 logs the selected
 * crop ratio, pushes the cropped bitmap into the design view model's cutout and closes the sheet.
 * Any other kind only switches the resize mode to 4:5 and leaves the sheet open.
 */
package app.background;

import android.graphics.Bitmap;
import android.view.View;

import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.AnalyticsViewModel;
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel;

import java.util.Objects;

import analytics.AnalyticsEvent;
import analytics.EventParam;
import app.binding.ResizeBottomSheetBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ResizeClickHandler implements View.OnClickListener {
    /**
     * 0 applies the crop; any other value selects 4:5.
     */
    public final int kind;
    public final ResizeFragment target;

    public ResizeClickHandler(ResizeFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:{
                ResizeFragment fragment = target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AnalyticsViewModel analyticsViewModel = fragment.getAnalyticsViewModel();
                AnalyticsEvent.Builder eventBuilder = new AnalyticsEvent.Builder("imageResized");
                ResizeViewModel resizeViewModel = fragment.getResizeViewModel();
                ResizeViewModel.CropRatio cropRatio = resizeViewModel.getMode().getValue();
                String ratioName;
                if (cropRatio == null) {
                    ratioName = null;
                } else {
                    ratioName = cropRatio.name();
                }
                // The logged action is the selected ratio's enum name, or FIT when no ratio is
                // set; for example, SIZE_3_2 logs actions=SIZE_3_2.
                String action = ratioName == null ? "FIT" : ratioName;
                EventParam eventParam = new EventParam("actions", action);
                eventBuilder.params.add(eventParam);
                // The event is logged before cropping, so it is recorded even when the crop yields
                // no bitmap.
                analyticsViewModel.logEvent(eventBuilder.build());
                DesignFragmentViewModel designViewModel = fragment.getDesignViewModel();
                ResizeBottomSheetBinding resizeBottomSheetBinding = fragment.getBinding();
                Intrinsics.checkNotNull(resizeBottomSheetBinding);
                resizeBottomSheetBinding.cropImageView.getCroppedImage();

                Objects.requireNonNull(designViewModel);
                ResizeBottomSheetBinding resizeBottomSheetBinding2 = fragment.getBinding();
                Intrinsics.checkNotNull(resizeBottomSheetBinding2);
                Bitmap croppedImage = resizeBottomSheetBinding2.cropImageView.getCroppedImage();
                // A null crop leaves cutout unchanged, but dismiss() still runs.
                if (croppedImage != null) {
                    DesignFragmentViewModel designViewModel2 = fragment.getDesignViewModel();
                    Objects.requireNonNull(designViewModel2);
                    // The cropped bitmap replaces the design's current cutout value.
                    designViewModel2.cutout.setValue(croppedImage);
                }
                // dismiss follows the cutout update, so the sheet closes after the new image is
                // set.
                fragment.dismiss();
                break;
            }
            default:{
                ResizeFragment fragment = target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Sets the mode to 4:5 without dismissing, so the user can still confirm or change
                // it.
                fragment.getResizeViewModel().getMutableMode().setValue(ResizeViewModel.CropRatio.SIZE_4_5);
                break;
            }
        }
    }
}
