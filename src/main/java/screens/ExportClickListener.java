/*
 * Handles two clicks on the export screen, chosen by an int code fixed at construction. Code 0
 * refreshes observers, logs an imageExported event whose source is a fixed app name, and shares
 * the stored output bitmap with that app's package id. Any other code starts a plain-text send
 * intent holding the share message and a link. Only the code-0 path needs a bitmap to already be
 * in the design view model.
 */
package screens;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valtelor.eraser.photo.cut.remove.bg.R;
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.AnalyticsViewModel;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.ExportFragment;

import analytics.AnalyticsEvent;
import analytics.EventParam;
import kotlin.jvm.internal.Intrinsics;

public final class ExportClickListener implements View.OnClickListener {
    // 0 shares to WhatsApp, any other value shares the app link
    public final int type;
    public final ExportFragment fragment;

    public ExportClickListener(ExportFragment exportFragment, int type) {
        this.type = type;
        this.fragment = exportFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // The default branch returns early. Case 0 falls out of the switch to the
            // image-sharing steps below.
            default: {
                Fragment exportFragment = this.fragment;
                Intrinsics.checkNotNullParameter((Object)exportFragment, "this$0");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // The message and the link are joined with a newline at the start of the link, so
                // the link appears on its own line.
                String message = exportFragment.getString(R.string.share_message);
                String link = "\nhttps://share.example/app";
                intent.putExtra("android.intent.extra.TEXT", String.valueOf(message + link));
                intent.setType("text/plain");
                // The send intent names no target package, so the system decides which app
                // receives it.
                exportFragment.startActivity(intent);
                return;
            }
            case 0: 
        }
        ExportFragment exportFragment = this.fragment;
        Intrinsics.checkNotNullParameter((Object)exportFragment, "this$0");
        // Called before logging and sharing, so the fragment's observers are set up before the
        // image is shared.
        exportFragment.observeViewModels();
        AnalyticsViewModel analyticsViewModel = exportFragment.getAnalyticsViewModel();
        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder("imageExported");
        EventParam param = new EventParam("source", "whatsapp");
        // The source parameter is added to the builder's params list before build, so the logged
        // event carries it.
        builder.params.add(param);
        analyticsViewModel.logEvent(builder.build());
        Bitmap bitmap = exportFragment.getDesignViewModel().outputImage.getValue();
        // Throws if no output image was stored before this screen opened. The share call is not
        // reached in that case.
        Intrinsics.checkNotNull(bitmap);
        exportFragment.shareImage("com.whatsapp", bitmap);
    }
}
