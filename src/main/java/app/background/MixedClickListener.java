package app.background;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.valtelor.eraser.photo.cut.remove.bg.R;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.DesignFragment;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.MainFragment;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.onboarding.OnBoardingFragment;

import actions.IgnoreExceptionLambda;
import actions.OpenLoadingFromMainLambda;
import analytics.AnalyticsEvent;
import dialogs.FeedbackDialog;

/**
 * Covers click listener actions from various UI components.
 */
public final class MixedClickListener implements View.OnClickListener {

    /**
     * The type of click.
     */
    public final int kind;

    /**
     * The listener target.
     */
    public final Object target;

    public MixedClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 to 4 are explicit. Every other value casts target to c9.w_2.
        switch (kind) {
            case 0: {
                ChangeBackgroundSheet fragment = (ChangeBackgroundSheet) target;
                int i = ChangeBackgroundSheet.NO_COLOR;
                fragment.getSelectionViewModel().select(SelectionViewModel.Mode.GRADIENT);
                break;
            }
            case 1: {
                FeedbackDialog dialog = (FeedbackDialog) target;
                int i = FeedbackDialog.INITIAL_VALUE;
                dialog.u0(false, false);
                break;
            }
            case 2: {
                DesignFragment fragment = (DesignFragment) target;
                int i = DesignFragment.DEFAULT_INDEX;
                // Each click creates a new ResizeFragment and shows it under the tag "resize".
                new ResizeFragment().y0(fragment.v(), "resize");
                break;
            }
            case 3: {
                MainFragment fragment = (MainFragment) target;
                int i = MainFragment.DEFAULT_VALUE;
                AnalyticsEvent event = new AnalyticsEvent("clickChooseFromLibrary", null, 2);
                fragment.getAnalyticsViewModel().logEvent(event);
                Context context = fragment.l0();
                // The shared IgnoreExceptionLambda instance is the error callback. Success
                // handling is bound to this fragment.
                IgnoreExceptionLambda onError = IgnoreExceptionLambda.instance;
                OpenLoadingFromMainLambda onSuccess = new OpenLoadingFromMainLambda(fragment);
                fragment.callbacks.c(context, onError, onSuccess);
                break;
            }
            case 4:
                OnBoardingFragment fragment = (OnBoardingFragment) target;
                int i = OnBoardingFragment.DEFAULT_INDEX;
                c5.e_2.c(fragment).k(new j1.a_2(R.id.action_onBoardingFragment_to_mainFragment));
                break;
            default:
                // Toggles masking. Text shown through PasswordTransformationMethod becomes plain,
                // and any other method, including none, becomes masked.
                c9.w_2 holder = (c9.w_2) target;
                // When holder.f is null, the click changes nothing and q() is not called.
                if (holder.f != null) {
                    // Changing the transformation method can move the cursor, so the selection end
                    // is saved first and put back afterwards.
                    int oldSelectEnd = holder.f.getSelectionEnd();
                    if (holder.f != null && holder.f.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        holder.f.setTransformationMethod(null);
                    } else {
                        holder.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no selection, and restoring is
                    // skipped in that case.
                    if (oldSelectEnd >= 0) {
                        holder.f.setSelection(oldSelectEnd);
                    }
                    holder.q();
                }
                break;
        }
    }
}
