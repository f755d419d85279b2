/*
 * Runs one of six click actions chosen by kind: choosing gradient selection mode, dismissing the
 * feedback dialog, showing the resize sheet, picking an image from the library, navigating from
 * onboarding to the main screen, or toggling whether a password field is masked. target is cast to
 * the kind's type on each click, and the password branch keeps the cursor position across the
 * toggle.
 */
package app.background;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.valtelor.eraser.photo.cut.remove.bg.R;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.DesignFragment;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.MainFragment;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.onboarding.OnBoardingFragment;

import screens.IgnorePickErrorAction;
import screens.OpenLoadingWithPickedImageAction;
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
        // Kinds 0 to 4 are explicit. Every other value casts target to PasswordToggleDelegate.
        switch (kind) {
            case 0: {
                ChangeBackgroundSheet fragment = (ChangeBackgroundSheet) target;
                fragment.getSelectionViewModel().select(SelectionViewModel.Mode.GRADIENT);
                break;
            }
            case 1: {
                FeedbackDialog dialog = (FeedbackDialog) target;
                dialog.dismiss();
                break;
            }
            case 2: {
                DesignFragment fragment = (DesignFragment) target;
                // A fresh ResizeFragment is shown in the design fragment's child FragmentManager
                // under the tag resize.
                new ResizeFragment().show(fragment.getChildFragmentManager(), "resize");
                break;
            }
            case 3: {
                MainFragment fragment = (MainFragment) target;
                AnalyticsEvent event = new AnalyticsEvent("clickChooseFromLibrary", null, 2);
                // The library click is logged before the picker is requested.
                fragment.getAnalyticsViewModel().logEvent(event);
                Context context = fragment.requireContext();
                // The shared IgnorePickErrorAction instance is the error callback. Success
                // handling is bound to this fragment.
                IgnorePickErrorAction onError = IgnorePickErrorAction.INSTANCE;
                OpenLoadingWithPickedImageAction onSuccess = new OpenLoadingWithPickedImageAction(fragment);
                fragment.getLaunchers().pickImage(context, onError, onSuccess);
                break;
            }
            case 4:
                OnBoardingFragment fragment = (OnBoardingFragment) target;
                // findNavController throws IllegalStateException if the fragment is not inside a
                // navigation host, so this kind works only for onboarding shown through
                // navigation.
                NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_onBoardingFragment_to_mainFragment));
                break;
            default:
                PasswordToggleDelegate delegate = (PasswordToggleDelegate) target;
                // When delegate.editText is null, the click changes nothing and refreshIconState() is not called.
                if (delegate.editText != null) {
                    // The cursor end is saved because changing the transformation method can reset
                    // the selection. getSelectionEnd returns -1 when there is no selection, and
                    // the check below then skips restoring it.
                    int oldSelectEnd = delegate.editText.getSelectionEnd();
                    // Masked text becomes plain, and any other method, including none, becomes
                    // masked. Clicking a masked field shows its text, and a second click hides it
                    // again.
                    if (delegate.editText != null && delegate.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.editText.setTransformationMethod(null);
                    } else {
                        delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (oldSelectEnd >= 0) {
                        delegate.editText.setSelection(oldSelectEnd);
                    }
                    // refreshIconState runs after the toggle and the cursor restore, so it sees
                    // the new transformation method.
                    delegate.refreshIconState();
                }
                break;
        }
    }
}
