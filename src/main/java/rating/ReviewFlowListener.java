/*
 * Handles the result of an in-app review request and, when it is granted, starts the review flow;
 * the flow can only be shown when the context is an Activity.
 */
package rating;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Completion of the in-app review request: a granted request launches the review flow over the
 * activity; a failed one (no Play Store, for example) is only logged.
 */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {

    private final ReviewManager manager;
    private final Context context;
    public final int kind;

    public ReviewFlowListener(ReviewManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onComplete(@NonNull Task<ReviewInfo> task) {
        // A successful request with a non-Activity context matches neither branch, so nothing is
        // launched and nothing is logged.
        if (task.isSuccessful() && context instanceof Activity) {
            manager.launchReviewFlow((Activity) context, task.getResult());
        } else if (!task.isSuccessful()) {
            // The warning carries the task's exception as its throwable.
            Log.w("ReviewFlowListener", "In-app review not available", task.getException());
        }
    }
}
