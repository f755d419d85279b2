package actions;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.DesignFragment;

import dialogs.RateUsDialog;
import playcore.PlayLogger;
import playcore.ReviewRequest;
import rating.ReviewFlowListener;
import review.ReviewClient;
import review.ReviewError;
import review.ReviewService;
import runtime.Intrinsics;
import tasks.PlayTask;
import tasks.TaskSource;

public final class DesignStateObserver implements Observer {
    // 0 observes the view state, any other value observes the rate dialog choice
    public final int type;
    public final DesignFragment fragment;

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
                DesignFragmentViewModel.ViewState viewState = (DesignFragmentViewModel.ViewState)((Object)object);
                int defaultIndex = DesignFragment.DEFAULT_INDEX;
                Intrinsics.f((Object)designFragment, "this$0");
                Intrinsics.e((Object)viewState, "mode");
                designFragment.renderState(viewState);
                return;
            }
            default: 
        }
        DesignFragment designFragment = this.fragment;
        Boolean useInAppReview = (Boolean)object;
        int defaultIndex = DesignFragment.DEFAULT_INDEX;
        Intrinsics.f(designFragment, "this$0");
        Log.v((String)"nativeRateDialog", (String)String.valueOf(useInAppReview));
        FragmentManager childFragmentManager = designFragment.v();
        Intrinsics.e((Object)childFragmentManager, "childFragmentManager");
        Context context = designFragment.k0();
        boolean showNativeReview = false;
        Intrinsics.e((Object)useInAppReview, "it");
        showNativeReview = useInAppReview;
        // False shows the in-app rate dialog under the tag "rate_dialog" and skips the native
        // review request.
        if (!showNativeReview) {
            RateUsDialog rateUsDialog = new RateUsDialog();
            rateUsDialog.y0(childFragmentManager, "rate_dialog");
            return;
        }
        // Prefers the application context and falls back to the fragment's context when it is
        // null.
        Context context2 = context.getApplicationContext();
        if (context2 == null) {
            context2 = context;
        }
        ReviewClient manager = new ReviewClient(new ReviewService(context2));
        ReviewService service = manager.a;
        PlayLogger logger = ReviewService.c;
        logger.d("requestInAppReview (%s)", service.b);
        PlayTask task;
        // With no review service available, the task is failed at once with ReviewError(-1). The
        // listener is still attached and gets that failure, so both paths end the same way.
        if (service.a == null) {
            logger.b("Play Store app is either not installed or not the official version");
            ReviewError error = new ReviewError(-1);
            task = new PlayTask<>();
            task.d(error);
        } else {
            TaskSource source = new TaskSource<>();
            ReviewRequest request = new ReviewRequest(service, source, source, 1);
            // The request is dispatched with the source, and the task returned is the one that
            // source completes.
            service.a.b(request, source);
            task = source.a;
        }
        Intrinsics.e((Object)task, "manager.requestReviewFlow()");
        ReviewFlowListener listener = new ReviewFlowListener(manager, context, 0);
        task.a(listener);
    }
}
