/*
 * Handles two clicks on the export screen, chosen by an int code fixed at construction. Code 0
 * triggers the activity's back handling. Any other code checks the subscription flag in the design
 * view model. Subscribed users get observers refreshed, a saveToCameraRoll event logged, and the
 * stored bitmap saved to the gallery under the session id. Everyone else is sent to the paywall
 * screen.
 */
package screens;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valtelor.eraser.photo.cut.remove.bg.R;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.ExportFragment;

import analytics.AnalyticsEvent;
import app.core.CommonUtils;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ExportNavigationListener implements View.OnClickListener {
    // 0 goes back, any other value saves the image or opens the paywall
    public final int type;
    public final ExportFragment fragment;

    public ExportNavigationListener(ExportFragment exportFragment, int type) {
        this.type = type;
        this.fragment = exportFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Only case 0 returns early. Every other code falls out of the switch into the
            // save-or-paywall steps below.
            case 0: {
                Fragment exportFragment = this.fragment;
                Intrinsics.checkNotNullParameter((Object)exportFragment, "this$0");
                // Uses the activity's back handling instead of a navigation action, so it returns
                // to whichever screen came before.
                exportFragment.requireActivity().onBackPressed();
                return;
            }
            default: 
        }
        ExportFragment exportFragment = this.fragment;
        Intrinsics.checkNotNullParameter((Object)exportFragment, "this$0");
        // isSubscribed must already hold a value. The Boolean is unboxed directly, so a null would
        // throw before either branch runs.
        if (exportFragment.getDesignViewModel().isSubscribed.getValue().booleanValue()) {
            exportFragment.observeViewModels();
            exportFragment.getAnalyticsViewModel().logEvent(new AnalyticsEvent("saveToCameraRoll", null, 2));
            Context context = exportFragment.requireContext();
            Bitmap bitmap = exportFragment.getDesignViewModel().outputImage.getValue();
            Intrinsics.checkNotNull(bitmap);
            // The gallery save gets the context, the bitmap, the view model's session id and a
            // callback built around the fragment.
            CommonUtils.saveBitmapToGallery(context, bitmap, exportFragment.getDesignViewModel().sessionId,
                    new ImageSavedToastAction(exportFragment));
        } else {
            // Non-subscribers get no save and no analytics event, only navigation to the paywall
            // through a fixed action id.
            NavHostFragment.findNavController(exportFragment).navigate(new ActionOnlyNavDirections(R.id.action_exportFragment_to_newPaywallFragment));
        }
    }
}
