/*
 * Routes callbacks from Play services tasks, the splash screen, LiveData, activity results, event
 * storage, analytics, prompts and result delivery to the object it wraps. Some interface methods
 * serve a single use and cast target directly. Others switch on callbackType to choose both the
 * cast and the work. Both fields are final, so one instance always takes the same branch of each
 * method. Several branches only forward to a method on target, while others do the work here, such
 * as reading remote config or diffing the color list.
 */
package app.adapters;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import app.background.BaseBottomSheetFragment;
import app.background.ColorPickerBottomSheet;

import app.colorpicker.RecentColorAdapter;
import app.colorpicker.RecentColorDiffCallback;

import common.Awaiter;

import com.valtelor.eraser.photo.cut.remove.bg.ui.activities.MainActivity;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.ExportFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import model.DesignState;
import model.RemoteConfig;

import device.DeviceState;

import dialogs.RateUsDialog;

import errors.InAppError;

import events.DroppedEvent;

import eventstore.EventStore;
import eventstore.EventStoreTask;

import app.inappmessaging.DeployCodeParser;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import logging.PushLog;

import media.MediaRequest;

import prompts.PromptController;
import prompts.PromptManager;

import rating.ReviewFlowListener;

import requests.RequestException;

import results.Result;
import results.ResultCallback;

import sdk.Sdk;

import service.RefreshTask;
import data.ServiceContext;

import sync.SyncGuard;

/**
 * Single class standing in for many one-method callbacks. callbackType picks the branch in methods
 * shared by several interfaces, and target must have the type that branch casts to, or a
 * ClassCastException follows.
 */
public final class DispatchingCallback
        implements OnCompleteListener, SplashScreen.KeepOnScreenCondition, Observer, ActivityResultCallback,
        SyncGuard.Section, EventStore.Transform, AnalyticsEventLogger, PromptController.Condition, ResultCallback {

    // --- Constructor ---

    public DispatchingCallback(Object target, int callbackType) {
        this.callbackType = callbackType;
        this.target = target;
    }

    // --- Fields ---

    public final Object target;

    /**
     * The codes handled here are 0 (remote config fetch), 1 (recent colors), 2 (camera capture), 9
     * (in-app message parse) and 10 (refresh finished). Any other value falls to the default
     * branch of each switch.
     */
    public final int callbackType;

    // --- Shared methods ---

    @Override
    public boolean shouldShow() {
        // Target only has to be non-null, since the decision below uses device and SDK state
        // alone.
        Objects.requireNonNull((PromptManager) target);
        // When no context is available the method returns false.
        Context context = DeviceState.getContext();
        // Only when notifications are disabled and a non-empty token is present
        if (context != null && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            String token = Sdk.instance.config.settings.account.token;
            if ((TextUtils.isEmpty(token) ? null : token) != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object apply(Object input) {
        EventStore store = (EventStore) target;
        Cursor cursor = (Cursor) input;
        Objects.requireNonNull(store);
        // Each cursor row holds a dropped-event count in column 0 and its log source in column 1.
        // Every row is recorded as dropped for being too old, and an empty cursor records nothing.
        // The return value is always null.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String logSource = cursor.getString(1);
            store.recordDroppedEvents(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, logSource);
        }
        return null;
    }

    @Override
    public void onActivityResult(Object result) {
        // Code 2 expects a Boolean saying whether the camera saved a picture. Any other code
        // expects the picked image Uri.
        switch (callbackType) {
            case 2: {
                BaseBottomSheetFragment dialog = (BaseBottomSheetFragment) target;
                boolean saved = (Boolean) result;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // A cancelled capture does nothing, so the temporary Uri is handed on only for a
                // saved picture.
                if (saved) {
                    Uri uri = dialog.getTempImageUri();
                    Intrinsics.checkNotNullExpressionValue(uri, "imageUri");
                    dialog.onCameraImageCaptured(uri);
                }
                return;
            }
            default: {
                CropActivity activity = (CropActivity) target;
                Uri uri = (Uri) result;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The Uri is passed on unchanged, whatever the picker returned.
                activity.onPickImageResult(uri);
                return;
            }
        }
    }

    /**
     * Forwards straight to the logger held by the wrapped proxy.
     */
    @Override
    public void logEvent(String event, Bundle params) {
        ((AnalyticsDeferredProxy) target).analyticsEventLogger.logEvent(event, params);
    }

    @Override
    public void onState(Result result) {
        switch (callbackType) {
            // Code 9 relays a parsed in-app response to another ResultCallback held in target. A
            // present message is passed as it is. When the message is absent but the response is
            // marked required, a request is built from the response code alone. Otherwise the
            // success carries null.
            case 9: {
                ResultCallback onDataParsed = (ResultCallback) target;
                if (onDataParsed != null) {
                    DeployCodeParser response = (DeployCodeParser) result.data;
                    if (response != null) {
                        MediaRequest request = response.message;
                        if (request == null) {
                            boolean required = response.required;
                            if (required) {
                                request = new MediaRequest(response.code, null, null, 0L, 1, null, required,
                                        -1, null, null);
                            }
                        }
                        onDataParsed.onState(Result.success(request));
                    } else {
                        // With no data, a failure is sent only when an error exists, and its
                        // message is also logged. A result with neither data nor error sends
                        // nothing.
                        Exception error = (RequestException) result.error;
                        if (error != null) {
                            onDataParsed.onState(Result.failure(new InAppError(error.getMessage())));
                            PushLog.error("[InApp]InAppRepository", error.getMessage(), error);
                        }
                    }
                }
                return;
            }
            // Code 10 signals completion whatever the outcome.
            case 10:
                ((RefreshTask) target).onFinished();
                return;
            default: {
                ServiceContext serviceContext = (ServiceContext) target;
                Objects.requireNonNull(serviceContext);
                // Only a success stamps the current time in milliseconds, so a failure keeps the
                // earlier stamp.
                if (result.isSuccess()) {
                    serviceContext.preferences.lastSuccessTime.set(new Date().getTime());
                }
                return;
            }
        }
    }

    @Override
    public boolean shouldKeepOnScreen() {
        // The splash screen queries this condition repeatedly, so it is dismissed as soon as ready
        // turns true.
        MainActivity activity = (MainActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The splash stays on screen while the view model is not ready.
        return !activity.getViewModel().getReady().getValue();
    }

    @Override
    public void onComplete(Task task) {
        switch (callbackType) {
            // Code 0 handles the remote config fetch. A failed task posts nothing, so observers
            // keep their previous values.
            case 0: {
                RemoteConfigRepositoryImpl repository = (RemoteConfigRepositoryImpl) this.target;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                if (task.isSuccessful()) {
                    // The three booleans fill the rating state in the order result screen,
                    // background removed, pre-share.
                    DesignState ratingState = new DesignState(repository.remoteConfig.getBoolean("resultRatingRemoteConfig"),
                            repository.remoteConfig.getBoolean("bgRemovedRatingRemoteConfig"),
                            repository.remoteConfig.getBoolean("preShareRatingConfigAndroid"));
                    // The active value wins, then the default, and finally an empty string.
                    String launchConfigJson = repository.remoteConfig.getString("launchRemoteConfig");
                    Gson gson = new GsonBuilder().create();
                    Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder().create()");
                    RemoteConfig config = gson.fromJson(launchConfigJson, RemoteConfig.class);
                    // Posted, as the task may complete off the main thread.
                    repository.showNativeRating.postValue(repository.remoteConfig.getBoolean("showsNativeRateUsPopUp"));
                    repository.launchConfig.postValue(config);
                    repository.ratingState.postValue(ratingState);
                }
                return;
            }
            default: {
                // Any other code releases the latch whether the task succeeded or failed.
                Awaiter.Latch latch = (Awaiter.Latch) this.target;
                latch.release();
                return;
            }
        }
    }

    @Override
    public void onChanged(Object value) {
        switch (callbackType) {
            case 1: {
                ColorPickerBottomSheet sheet = (ColorPickerBottomSheet) target;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                RecentColorAdapter adapter = sheet.getColorAdapter();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                Objects.requireNonNull(adapter);
                // The diff is taken before setColors replaces the adapter's list, and its updates
                // are dispatched only afterwards, so the adapter already holds the new colors when
                // it is notified.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new RecentColorDiffCallback(adapter, list));
                adapter.setColors(list);
                diffResult.dispatchUpdatesTo(adapter);
                return;
            }
            default: {
                // Any other code chooses how to ask for a rating on the export screen. True starts
                // the Play in-app review flow, and false shows the app's own dialog.
                Fragment fragment = (ExportFragment) target;
                Boolean nativeRating = (Boolean) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                Context context = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(nativeRating, "native");
                if (nativeRating) {
                    Context applicationContext = context.getApplicationContext();
                    // The application context is preferred for the review manager, with the
                    // activity as the fallback when it is null.
                    Context reviewContext = applicationContext == null ? context : applicationContext;
                    ReviewManager manager = ReviewManagerFactory.create(reviewContext);
                    // Without a store connection the request fails with error -1 instead of
                    // throwing, so the listener below still runs.
                    Task flow = manager.requestReviewFlow();
                    Intrinsics.checkNotNullExpressionValue(flow, "manager.requestReviewFlow()");
                    flow.addOnCompleteListener(new ReviewFlowListener(manager, context, 0));
                } else {
                    RateUsDialog rateUsDialog = new RateUsDialog();
                    // Shown as a child of the fragment under the tag rate_dialog.
                    rateUsDialog.show(childFragmentManager, "rate_dialog");
                }
                return;
            }
        }
    }

    @Override
    public Object execute() {
        // Runs the wrapped task and returns its result unchanged.
        return ((EventStoreTask) target).perform();
    }
}
