/*
 * Handles two share clicks on the export screen, chosen by an int code fixed at construction. Both
 * paths read the stored output bitmap from the design view model and pass it to the fragment's
 * shareImage. Code 0 first refreshes observers and logs an imageExported event whose source is a
 * fixed app name, then shares with that app's package id. Any other code shares with a null
 * package and logs nothing.
 */
package screens;

import android.graphics.Bitmap;
import android.view.View;

import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.AnalyticsViewModel;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.ExportFragment;

import analytics.AnalyticsEvent;
import analytics.EventParam;
import kotlin.jvm.internal.Intrinsics;

public final class ExportShareListener implements View.OnClickListener {
    // 0 shares to Telegram, any other value opens the generic share
    public final int type;
    public final ExportFragment fragment;

    public ExportShareListener(ExportFragment exportFragment, int type) {
        this.type = type;
        this.fragment = exportFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // The default branch returns early. Case 0 falls out of the switch to the
            // targeted-share steps below.
            default: {
                ExportFragment exportFragment = this.fragment;
                Intrinsics.checkNotNullParameter((Object)exportFragment, "this$0");
                Bitmap bitmap = exportFragment.getDesignViewModel().outputImage.getValue();
                Intrinsics.checkNotNull(bitmap);
                // A null package argument lets shareImage run without naming a target app.
                exportFragment.shareImage(null, bitmap);
                return;
            }
            case 0: 
        }
        ExportFragment exportFragment = this.fragment;
        Intrinsics.checkNotNullParameter((Object)exportFragment, "this$0");
        // Observers are refreshed before the event is logged and the image is shared, in the same
        // order as the other export listeners.
        exportFragment.observeViewModels();
        AnalyticsViewModel analyticsViewModel = exportFragment.getAnalyticsViewModel();
        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder("imageExported");
        EventParam param = new EventParam("source", "telegram");
        builder.params.add(param);
        analyticsViewModel.logEvent(builder.build());
        Bitmap bitmap = exportFragment.getDesignViewModel().outputImage.getValue();
        // Throws if no output image was stored, before the share is attempted.
        Intrinsics.checkNotNull(bitmap);
        exportFragment.shareImage("org.telegram.messenger", bitmap);
    }
}
