/*
 * Routes one click either to a dialog or to the home fragment, chosen by kind, with target cast to
 * the type that kind expects.
 */
package app.background;

import android.view.View;

import screens.IgnoreCameraErrorAction;
import screens.OpenLoadingWithPhotoAction;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.MainFragment;
import dialogs.RateUsDialog;

/**
 * Click listener whose kind picks the action: 2 = "later" on the rate dialog, 3 = take a photo
 * on the home screen.
 */
public final class RateLaterClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * Typed as Object: kind 2 needs a RateUsDialog and every other kind a MainFragment, or the
     * cast in onClick throws ClassCastException.
     */
    public final Object target;

    public RateLaterClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                RateUsDialog dialog = (RateUsDialog) target;
                dialog.dismiss();
                break;
            }
            // Every kind except 2 lands here, not only 3.
            default: {
                MainFragment fragment = (MainFragment) target;
                // The shot opens the loading screen; a camera error is dropped.
                fragment.getLaunchers().takePhoto(fragment.requireContext(), IgnoreCameraErrorAction.INSTANCE,
                        new OpenLoadingWithPhotoAction(fragment));
                break;
            }
        }
    }
}
