package app.background;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.DesignFragment;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import actions.ObserveDesignLambda;
import actions.ShowResultsDialogLambda;
import app.binding.ListScreenBinding;
import app.callback.ShowRateSuspend;
import app.colorpicker.ColorPickerAdapter;
import app.design.DesignState;

/**
 * A multi callback implementation for different callback classes.
 */
public final class CallbackDispatcher implements androidx.lifecycle.y_2, androidx.activity.result.b_2, j6.t_2.b_2, r0.d_2,
        w7.b_2, w7.i_2, cd.e_2.c_2 {

    /**
     * The type of callback.
     */
    public final int kind;

    /**
     * The listener target.
     */
    public final Object target;

    /**
     * kind affects only apply and i. The other interface methods ignore it and cast target to
     * their own type, so an instance works only for the interface its target suits.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reports the flag as it stands after holder.b(), then clears it. Each true is returned once,
     * unless the flag is set again.
     */
    @Override
    public boolean a() {
        de.h_2 holder = ((de.h_2) target);
        holder.b();
        boolean isReady = holder.b;
        holder.b = false;
        return isReady;
    }

    @Override
    public Object apply(Object input) {
        // Kind 3 runs the store cleanup. Every other kind treats target as a Map and fills it from
        // the cursor.
        switch (kind) {
            case 3: {
                j6.t_2 store = (j6.t_2) target;
                final SQLiteDatabase db = (SQLiteDatabase) input;
                z5.b_2 encoding = j6.t_2.y;
                // Dropped-event rows are deleted before the upload time is stamped. Both
                // statements run on the database passed in.
                db.compileStatement("DELETE FROM log_event_dropped").execute();
                db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" +
                        store.u.a()).execute();
                return null;
            }
            default: {
                Map events = (Map) target;
                final Cursor rawEvents = (Cursor) input;
                z5.b_2 encoding = j6.t_2.y;
                // Groups rows by column 0, with column 0 as a Long key. Each key gets one Set,
                // created the first time it is seen. Example: rows (1,a,x), (1,b,y), (2,c,z) give
                // key 1 with two entries and key 2 with one.
                while (rawEvents.moveToNext()) {
                    final long backendNum = rawEvents.getLong(0);
                    Set currentSet = (Set) events.get(backendNum);
                    if (currentSet == null) {
                        currentSet = new HashSet<>();
                        events.put(backendNum, currentSet);
                    }
                    currentSet.add(new j6.t_2.c_2(rawEvents.getString(1), rawEvents.getString(2), null));
                }
                return null;
            }
        }
    }

    @Override
    public void b(Object result) {
        BaseBottomSheetFragment fragment = (BaseBottomSheetFragment) target;
        Uri uri = (Uri) result;
        int i = BaseBottomSheetFragment.DEFAULT_STYLE;
        // A null result is ignored. Only a non-null Uri reaches onCameraImageCaptured.
        if (uri != null) {
            fragment.onCameraImageCaptured(uri);
        }
    }

    @Override
    public w7.j_2 g(Object input) {
        fb.a_2 caller = (fb.a_2) target;
        Void v = (Void) input;
        final w7.j_2<gb.c_2> appSettingsTask = caller.c.b();
        final w7.j_2<gb.c_2> sessionSettingsTask = caller.d.b();
        return w7.m_2.g(appSettingsTask, sessionSettingsTask).h(caller.b, new j6.q(caller, appSettingsTask, sessionSettingsTask));
    }

    @Override
    public Object h(w7.j_2 task) {
        boolean queueingSucceeded;
        // Returns true whenever the task succeeded. Failing to delete the report file is only
        // logged and still counts as success.
        if (task.n()) {
            final ea.y_2 ourReportOnDisk = (ea.y_2) task.j();
            d5.e_2.u.n(a2.a_2.d("Crashlytics report successfully enqueued to DataTransport: ").append(ourReportOnDisk.c()).toString());
            final File unsentReportFile = ourReportOnDisk.b();
            if (unsentReportFile.delete()) {
                d5.e_2.u.n(a2.a_2.d("Deleted report file: ").append(unsentReportFile.getPath()).toString());
            } else {
                d5.e_2.u.z(a2.a_2.d("Crashlytics could not delete report file: ").append(unsentReportFile.getPath()).toString());
            }
            queueingSucceeded = true;
        } else {
            // On failure, the exception is logged, the file is left in place and false is
            // returned.
            Exception ex = task.i();
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", ex);
            queueingSucceeded = false;
        }
        return queueingSucceeded;
    }

    @Override
    public void i(Object value) {
        switch (kind) {
            case 0: {
                ChangeBackgroundSheet fragment = (ChangeBackgroundSheet) target;
                DesignFragmentViewModel.ViewState it = (DesignFragmentViewModel.ViewState) value;
                int i = ChangeBackgroundSheet.NO_COLOR;
                // Empty, Progress and Pixels all switch to the photo layout. Photo clears the
                // selection, shows the footer (0 is VISIBLE) and hides the root (8 is GONE).
                // Selection only clears the selection. Any other state does nothing.
                if (it instanceof DesignFragmentViewModel.ViewState.Empty) {
                    fragment.switchToPhotoLayout();
                } else if (it instanceof DesignFragmentViewModel.ViewState.Progress) {
                    fragment.switchToPhotoLayout();
                } else if (it instanceof DesignFragmentViewModel.ViewState.Pixels) {
                    fragment.switchToPhotoLayout();
                } else if (it instanceof DesignFragmentViewModel.ViewState.Photo) {
                    ColorPickerAdapter adapter = fragment.colorsAdapter;
                    adapter.clearSelection();
                    ListScreenBinding binding = fragment.binding2;
                    binding.footerLayout.setVisibility(0);
                    ListScreenBinding binding1 = fragment.binding2;
                    binding1.rootLayout.setVisibility(8);
                } else if (it instanceof DesignFragmentViewModel.ViewState.Selection) {
                    ColorPickerAdapter adapter2 = fragment.colorsAdapter;
                    adapter2.clearSelection();
                }
                break;
            }
            default: {
                DesignFragment fragment = (DesignFragment) target;
                DesignState it = (DesignState) value;
                int i = DesignFragment.DEFAULT_INDEX;
                // firstRun is cleared before the launch, so only the first emitted state starts
                // the check, and later emissions skip it.
                if (fragment.getDesignViewModel().firstRun) {
                    fragment.getDesignViewModel().firstRun = false;
                    DesignFragmentViewModel designViewModel = fragment.getDesignViewModel();
                    ObserveDesignLambda onObserve = new ObserveDesignLambda(fragment);
                    ShowResultsDialogLambda onShowResults = new ShowResultsDialogLambda(fragment, it);
                    // Runs the check in the view model's coroutine scope
                    w4.b_2.k(e.c_2.G(designViewModel), null, 0, new ShowRateSuspend(designViewModel, it, onObserve, onShowResults, null), 3, null);
                }
                break;
            }
        }
    }
}
