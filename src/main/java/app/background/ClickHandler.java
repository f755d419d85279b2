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

/**
 * One listener shared by several views. kind picks the action, and target must be the type that
 * case casts to.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View it) {
        switch (kind){
            case 0:{
                ResizeFragment this_ = (ResizeFragment) target;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                this_.getResizeViewModel().getMutableMode().setValue(ResizeViewModel.CropRatio.SIZE_3_2);
                break;
            }
            case 1:{
                ResultsDialog this_ = (ResultsDialog) target;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // dismiss() is called before yesFunction runs.
                this_.dismiss();
                this_.getYesFunction().invoke();
                break;
            }
            case 2:{
                DesignFragment this_ = (DesignFragment) target;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                ChangeBackgroundSheet changeBackgroundSheet = new ChangeBackgroundSheet();
                changeBackgroundSheet.show(this_.getChildFragmentManager(), "change_background");
                break;
            }
            case 3:{
                ExportFragment this_ = (ExportFragment) target;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // Non-subscribers go to the paywall. The flag is read again after
                // observeViewModels, and a false second read also leads to the paywall.
                if (((Boolean) this_.getDesignViewModel().isSubscribed.getValue()).booleanValue()) {
                    this_.observeViewModels();
                    this_.getAnalyticsViewModel().logEvent(new AnalyticsEvent("copyToClipboard", null, 2));
                    if (((Boolean) this_.getDesignViewModel().isSubscribed.getValue()).booleanValue()) {
                       Context context4 = this_.requireContext();
                        Object resultJpg = this_.getDesignViewModel().outputImage.getValue();
                        // A null displayed result throws here, and nothing is copied.
                        Intrinsics.checkNotNull(resultJpg);
                        CommonUtils.copyImageToClipboard(context4, (Bitmap) resultJpg, this_.getDesignViewModel().sessionId, new CopyImageToClipboardAction(this_));
                    } else {
                        NavHostFragment.findNavController(this_).navigate(new ActionOnlyNavDirections(R.id.action_exportFragment_to_newPaywallFragment));
                    }
                } else {
                    NavHostFragment.findNavController(this_).navigate(new ActionOnlyNavDirections(R.id.action_exportFragment_to_newPaywallFragment));
                }
                break;
            }
            case 4:{
                OnBoardingFragment this_ = (OnBoardingFragment) target;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                if (!this_.isLastPage()) {
                    OnBoardingBinding onBoardingBinding = this_.getBinding();
                    Intrinsics.checkNotNull(onBoardingBinding);
                    // Passes the next page index, e.g. current page 2 gives 3.
                    onBoardingBinding.sliderPager.setCurrentItem(((Number) this_.getViewModel().getCurrentPage().getValue()).intValue() + 1, true);
                } else {
                    OnBoardingViewModel model = this_.getViewModel();
                    Objects.requireNonNull(model);
                    // On the last page, onboarding completion runs in the view model's scope
                    // instead of paging.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CompleteOnboardingJob(model));
                }
                break;
            }
            default:{
                ClearTextDelegate this_ = (ClearTextDelegate) target;
                EditText editText = this_.editText;
                // With no EditText attached, nothing is cleared and onTextCleared is not called.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    this_.onTextCleared();
                    break;
                }
            }
        }
    }
}
