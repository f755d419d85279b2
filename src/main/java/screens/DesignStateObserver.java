/*
 * Observes two values from the design fragment; the type fixed at construction decides which. Type
 * 0 casts each value to a ViewState and hands it to the fragment's renderState. Any other type
 * casts it to a Boolean and either shows the in-app rate dialog or asks the Play review API for a
 * review flow, whose completed task goes to ReviewFlowListener. A value of the wrong class for the
 * type fails the cast.
 */
package screens;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.DesignFragment;

import dialogs.RateUsDialog;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import rating.ReviewFlowListener;
import kotlin.jvm.internal.Intrinsics;

public final class DesignStateObserver implements Observer {
    // 0 observes the view state, any other value observes the rate dialog choice
    public final int type;
    public final DesignFragment fragment;

    /**
     * The fragment is stored so each callback acts on the same screen instance.
     */
    public DesignStateObserver(DesignFragment designFragment, int n) {
        this.type = n;
        this.fragment = designFragment;
    }

    @Override
    public final void onChanged(Object object) {
        // Case 0 returns after rendering. Any other type runs the rate choice code after the
        // switch.
        switch (this.type) {
            case 0: {
                DesignFragment designFragment = this.fragment;
                DesignFragmentViewModel.ViewState viewState = (DesignFragmentViewModel.ViewState)object;
                Intrinsics.checkNotNullParameter((Object)designFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue((Object)viewState, "mode");
                designFragment.renderState(viewState);
                return;
            }
            default: 
        }
        DesignFragment designFragment = this.fragment;
        Boolean useInAppReview = (Boolean)object;
        Intrinsics.checkNotNullParameter(designFragment, "this$0");
        Log.v((String)"nativeRateDialog", (String)String.valueOf(useInAppReview));
        FragmentManager childFragmentManager = designFragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue((Object)childFragmentManager, "childFragmentManager");
        // requireActivity throws if the fragment is detached, so this must run while it is
        // attached; the activity is kept for the listener below.
        Context context = designFragment.requireActivity();
        boolean showNativeReview = false;
        // A null value is logged above as "null" but fails this check before it is unboxed.
        Intrinsics.checkNotNullExpressionValue((Object)useInAppReview, "it");
        showNativeReview = useInAppReview;
        // False shows the in-app rate dialog under the tag "rate_dialog" and skips the native
        // review request.
        if (!showNativeReview) {
            RateUsDialog rateUsDialog = new RateUsDialog();
            rateUsDialog.show(childFragmentManager, "rate_dialog");
            return;
        }
        // Prefers the application context and falls back to the fragment's context when it is
        // null.
        Context context2 = context.getApplicationContext();
        if (context2 == null) {
            context2 = context;
        }
        // requestReviewFlow completes asynchronously. The listener gets the manager and the
        // activity context rather than context2, and runs when the task finishes.
        ReviewManager manager = ReviewManagerFactory.create(context2);
        Task<ReviewInfo> task = manager.requestReviewFlow();
        Intrinsics.checkNotNullExpressionValue((Object)task, "manager.requestReviewFlow()");
        ReviewFlowListener listener = new ReviewFlowListener(manager, context, 0);
        task.addOnCompleteListener(listener);
    }
}
