/*
 * Routes clicks to one of several screen actions chosen by kind, with the target cast to the
 * screen object that the action needs. The actions cover crop-ratio choice, dialog confirmation,
 * opening the background sheet, copying an export image behind a subscription check, onboarding
 * paging and clearing a text field. Nothing is kept between clicks; each branch reads and changes
 * state only through its target.
 */
package app.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.valtelor.eraser.photo.cut.remove.bg.R;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.DesignFragment;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.ExportFragment;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.onboarding.OnBoardingFragment;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.onboarding.OnBoardingViewModel;

import java.util.Objects;

import screens.CopyImageToClipboardAction;
import analytics.AnalyticsEvent;
import app.binding.OnBoardingBinding;
import app.core.CommonUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import dialogs.ResultsDialog;
import androidx.navigation.ActionOnlyNavDirections;
import jobs.CompleteOnboardingJob;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the onClick branch. The target must be of the type that branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:{
                ResizeFragment fragment = (ResizeFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only the resize view model's mode changes to 3:2; the fragment stays open.
                fragment.getResizeViewModel().getMutableMode().setValue(ResizeViewModel.CropRatio.SIZE_3_2);
                break;
            }
            case 1:{
                ResultsDialog dialog = (ResultsDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // dismiss() is called before yesFunction runs.
                dialog.dismiss();
                dialog.getYesFunction().invoke();
                break;
            }
            case 2:{
                DesignFragment fragment = (DesignFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Each click shows a new sheet instance, tagged change_background, in the child
                // fragment manager.
                new ChangeBackgroundSheet().show(fragment.getChildFragmentManager(), "change_background");
                break;
            }
            case 3:{
                ExportFragment fragment = (ExportFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only subscribed users get the copy; others go to the paywall. The flag is read
                // again after observeViewModels and the analytics event, so if it has turned false
                // by then, the paywall is shown instead.
                if (((Boolean) fragment.getDesignViewModel().isSubscribed.getValue()).booleanValue()) {
                    fragment.observeViewModels();
                    fragment.getAnalyticsViewModel().logEvent(new AnalyticsEvent("copyToClipboard", null, 2));
                    if (((Boolean) fragment.getDesignViewModel().isSubscribed.getValue()).booleanValue()) {
                       Context context = fragment.requireContext();
                        Bitmap outputImage = fragment.getDesignViewModel().outputImage.getValue();
                        // The output image must already be set; a null bitmap fails this check
                        // before any copy is attempted.
                        Intrinsics.checkNotNull(outputImage);
                        CommonUtils.copyImageToClipboard(context, outputImage, fragment.getDesignViewModel().sessionId, new CopyImageToClipboardAction(fragment));
                    } else {
                        NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_exportFragment_to_newPaywallFragment));
                    }
                } else {
                    NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_exportFragment_to_newPaywallFragment));
                }
                break;
            }
            case 4:{
                OnBoardingFragment fragment = (OnBoardingFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Before the last page, the pager moves with smooth scroll to one past the view
                // model's current page; for example, current page 1 moves to item 2.
                if (!fragment.isLastPage()) {
                    OnBoardingBinding onBoardingBinding = fragment.getBinding();
                    Intrinsics.checkNotNull(onBoardingBinding);
                    onBoardingBinding.sliderPager.setCurrentItem(fragment.getViewModel().getCurrentPage().getValue() + 1, true);
                } else {
                    OnBoardingViewModel model = fragment.getViewModel();
                    Objects.requireNonNull(model);
                    // On the last page, completion runs as a coroutine in the view model's scope,
                    // so it is cancelled if that view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CompleteOnboardingJob(model));
                }
                break;
            }
            default:{
                // Any other kind clears the delegate's EditText when there is one, then calls
                // onTextCleared. With no EditText, nothing happens, not even the callback.
                ClearTextDelegate delegate = (ClearTextDelegate) target;
                EditText editText = delegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.onTextCleared();
                    break;
                }
            }
        }
    }
}
