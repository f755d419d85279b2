/*
 * Acts as one callback object for six unrelated hooks: a splash-screen keep condition, an
 * EventStore database or cursor transform, an activity result, two kinds of Task continuation and
 * a LiveData observer. Each instance carries only its final target and kind. Every method casts
 * target afresh to the type it needs and changes state only through that target or its argument.
 * apply and onChanged pick a branch by kind. A target of the wrong type for the invoked method
 * fails with ClassCastException at the first cast.
 */
package app.background;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.DesignFragment;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import screens.ObserveNativeRatingAction;
import screens.ShowResultsDialogAction;
import app.binding.ChangeBackgroundBottomSheetBinding;
import app.colorpicker.ColorPickerAdapter;
import eventstore.EventStore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import model.DesignState;
import state.StateMonitor;

/**
 * A multi callback implementation for different callback classes.
 */
public final class CallbackDispatcher implements Observer, ActivityResultCallback, EventStore.Transform,
        SplashScreen.KeepOnScreenCondition, Continuation, SuccessContinuation {

    /**
     * The type of callback.
     */
    public final int kind;

    /**
     * The listener target.
     */
    public final Object target;

    /**
     * kind affects only apply and onChanged. The other interface methods ignore it and cast target to
     * their own type, so an instance works only for the interface its target suits.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reports the flag as it stands after monitor.refresh(), then clears it. Each true is returned once,
     * unless the flag is set again.
     */
    @Override
    public boolean shouldKeepOnScreen() {
        // SplashScreen checks this condition repeatedly and keeps the splash visible while it
        // returns true, so each reported change holds the splash for one check.
        StateMonitor monitor = ((StateMonitor) target);
        monitor.refresh();
        boolean changed = monitor.changed;
        monitor.changed = false;
        return changed;
    }

    /**
     * Both branches return null, so the result lies only in side effects. Kind 3 treats input as
     * an open SQLiteDatabase and resets the dropped-event bookkeeping. Any other kind treats input
     * as a Cursor and fills target, a Map from backend number to a Set of EventStore.Metadata.
     */
    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 3: {
                EventStore store = (EventStore) target;
                final SQLiteDatabase db = (SQLiteDatabase) input;
                // The dropped-event rows are deleted before the upload time is written, and each
                // statement executes once, immediately.
                db.compileStatement("DELETE FROM log_event_dropped").execute();
                // The clock value is appended as a decimal long, so a time of 5000 produces SET
                // last_metrics_upload_ms=5000.
                db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" +
                        store.clock.getTime()).execute();
                return null;
            }
            default: {
                Map events = (Map) target;
                final Cursor rawEvents = (Cursor) input;
                // Rows are read from the cursor's current position until moveToNext returns false,
                // and the cursor is not closed here.
                while (rawEvents.moveToNext()) {
                    // Column 0 is the key, and columns 1 and 2 feed Metadata. The long is boxed to
                    // Long for get and put, so target's keys must be Long for lookups to hit.
                    final long backendNum = rawEvents.getLong(0);
                    Set currentSet = (Set) events.get(backendNum);
                    // The first row for a backend creates its set, and later rows reuse it: rows
                    // (1,a,x), (1,b,y), (2,c,z) give {1: {(a,x), (b,y)}, 2: {(c,z)}}.
                    if (currentSet == null) {
                        currentSet = new HashSet<>();
                        events.put(backendNum, currentSet);
                    }
                    currentSet.add(new EventStore.Metadata(rawEvents.getString(1), rawEvents.getString(2)));
                }
                return null;
            }
        }
    }

    /**
     * A null result is ignored, so only a non-null Uri reaches onCameraImageCaptured.
     */
    @Override
    public void onActivityResult(Object result) {
        BaseBottomSheetFragment fragment = (BaseBottomSheetFragment) target;
        Uri uri = (Uri) result;
        if (uri != null) {
            fragment.onCameraImageCaptured(uri);
        }
    }

    /**
     * The input is unused. Both cache tasks are taken first. whenAllComplete then waits until each
     * finishes, whether it succeeded or failed, and ActivateConfigsContinuation runs on the remote
     * config's executor with both. The returned Task completes with that continuation's result.
     */
    @Override
    public Task then(Object input) {
        FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) target;
        final Task<ConfigContainer> fetchedTask = remoteConfig.fetchedConfigsCache.get();
        final Task<ConfigContainer> activatedTask = remoteConfig.activatedConfigsCache.get();
        return Tasks.whenAllComplete(fetchedTask, activatedTask).continueWithTask(remoteConfig.executor, new ActivateConfigsContinuation(remoteConfig, fetchedTask, activatedTask));
    }

    /**
     * Returns Boolean true once the report is enqueued and false when the task failed. A report
     * file that cannot be deleted is only logged as a warning and still counts as success. On
     * failure the report file is not touched.
     */
    @Override
    public Object then(Task task) {
        boolean queueingSucceeded;
        if (task.isSuccessful()) {
            final CrashlyticsReportWithSessionId ourReportOnDisk = (CrashlyticsReportWithSessionId) task.getResult();
            Logger.getLogger().d(new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ").append(ourReportOnDisk.getSessionId()).toString());
            final File unsentReportFile = ourReportOnDisk.getReportFile();
            // File.delete reports failure by returning false rather than throwing, so deletion is
            // checked and logged but never changes the result.
            if (unsentReportFile.delete()) {
                Logger.getLogger().d(new StringBuilder("Deleted report file: ").append(unsentReportFile.getPath()).toString());
            } else {
                Logger.getLogger().w(new StringBuilder("Crashlytics could not delete report file: ").append(unsentReportFile.getPath()).toString());
            }
            queueingSucceeded = true;
        } else {
            Exception ex = task.getException();
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", ex);
            queueingSucceeded = false;
        }
        return queueingSucceeded;
    }

    /**
     * Kind 0 observes DesignFragmentViewModel.ViewState for a ChangeBackgroundSheet, and every
     * other kind observes DesignState for a DesignFragment.
     */
    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                ChangeBackgroundSheet fragment = (ChangeBackgroundSheet) target;
                DesignFragmentViewModel.ViewState state = (DesignFragmentViewModel.ViewState) value;
                // Empty, SolidColor and Pixels all switch to the photo layout. Photo clears the
                // selection, shows the footer and hides the root layout.
                // Selection only clears the selection. Any other state does nothing.
                if (state instanceof DesignFragmentViewModel.ViewState.Empty) {
                    fragment.switchToPhotoLayout();
                } else if (state instanceof DesignFragmentViewModel.ViewState.SolidColor) {
                    fragment.switchToPhotoLayout();
                } else if (state instanceof DesignFragmentViewModel.ViewState.Pixels) {
                    fragment.switchToPhotoLayout();
                } else if (state instanceof DesignFragmentViewModel.ViewState.Photo) {
                    ColorPickerAdapter adapter = fragment.colorsAdapter;
                    adapter.clearSelection();
                    ChangeBackgroundBottomSheetBinding binding = fragment.getBinding();
                    binding.footerLayout.setVisibility(View.VISIBLE);
                    binding.rootLayout.setVisibility(View.GONE);
                } else if (state instanceof DesignFragmentViewModel.ViewState.Selection) {
                    ColorPickerAdapter adapter = fragment.colorsAdapter;
                    adapter.clearSelection();
                }
                break;
            }
            default: {
                DesignFragment fragment = (DesignFragment) target;
                DesignState state = (DesignState) value;
                // firstRun is cleared before the launch, so only the first state delivered while
                // it is true starts ShowRateJob. Later emissions skip the block until something
                // sets it true again.
                if (fragment.getDesignViewModel().firstRun) {
                    fragment.getDesignViewModel().firstRun = false;
                    // viewModelScope is cancelled when the view model is cleared, so the rating
                    // job cannot outlive it.
                    DesignFragmentViewModel designViewModel = fragment.getDesignViewModel();
                    ObserveNativeRatingAction onObserve = new ObserveNativeRatingAction(fragment);
                    ShowResultsDialogAction onShowResults = new ShowResultsDialogAction(fragment, state);
                    // Runs the check in the view model's coroutine scope
                    BuildersKt.launch(ViewModelKt.getViewModelScope(designViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowRateJob(designViewModel, state, onObserve, onShowResults));
                }
                break;
            }
        }
    }
}
