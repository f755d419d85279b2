/*
 * Runs one of eight click actions chosen by kind: posting a solid-color design state, dismissing a
 * bottom sheet, choosing the 9:16 crop ratio, answering No on the results dialog, opening the
 * discard dialog, cancelling background processing, restoring purchases, or forwarding to an
 * end-icon delegate. target is cast on every click to the type its kind needs, so a wrong pairing
 * given to the constructor fails only when the view is clicked.
 */
package app.background;

import android.view.View;

import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.AnalyticsViewModel;
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.DesignFragment;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.LoadingFragment;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.new_paywall.NewPaywallFragment;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.new_paywall.NewPaywallViewModel;

import analytics.AnalyticsEvent;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import dialogs.DiscardDialog;
import dialogs.ResultsDialog;
import newpaywall.RestorePurchaseAction;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * The type of click.
     */
    public final int kind;

    /**
     * The listener target.
     */
    public final Object target;

    /**
     * target is untyped here, and its type is checked only by the casts in onClick.
     */
    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 to 6 are explicit. Any other value casts target to EndIconDelegate.
        switch (kind) {
            case 0: {
                ChangeBackgroundSheet fragment = (ChangeBackgroundSheet) target;
                // When a CallbackDispatcher of kind 0 observes these states for this sheet, a
                // SolidColor state makes the sheet switch to the photo layout.
                fragment.getDesignViewModel().postState(new DesignFragmentViewModel.ViewState.SolidColor(0));
                break;
            }
            case 1: {
                BaseBottomSheetFragment fragment = (BaseBottomSheetFragment) target;
                fragment.dismiss();
                break;
            }
            case 2: {
                ResizeFragment fragment = (ResizeFragment) target;
                fragment.getResizeViewModel().getMutableMode().setValue(ResizeViewModel.CropRatio.SIZE_9_16);
                break;
            }
            case 3: {
                ResultsDialog dialog = (ResultsDialog) target;
                // The "No" event is logged first, then dismiss() runs, and noFunction is invoked
                // last.
                AnalyticsEvent event = new AnalyticsEvent.Builder("clickResultsNo").build();
                dialog.getViewModel().logEvent(event);
                dialog.dismiss();
                dialog.getNoFunction().invoke();
                break;
            }
            case 4: {
                DesignFragment fragment = (DesignFragment) target;
                // Each click builds a new DiscardDialog and shows it in the fragment's child
                // FragmentManager under the tag discard_dialog.
                new DiscardDialog().show(fragment.getChildFragmentManager(), "discard_dialog");
                break;
            }
            case 5: {
                LoadingFragment fragment = (LoadingFragment) target;
                // The cancel event is logged before back navigation, so it is recorded even when
                // the back press removes this fragment.
                AnalyticsEvent event = new AnalyticsEvent("clickBackgroundProcessCancel", null, 2);
                fragment.getAnalyticsViewModel().logEvent(event);
                // Going through the activity's back dispatcher lets any registered back callbacks
                // handle cancel as they would a system back press.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 6: {
                NewPaywallFragment fragment = (NewPaywallFragment) target;
                NewPaywallViewModel model = fragment.getPaywallViewModel();
                // Launches the action in the view model's coroutine scope
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestorePurchaseAction(model));
                break;
            }
            default:
                ((EndIconDelegate) target).onEndIconClick();
                break;
        }
    }
}
