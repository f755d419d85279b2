/*
 * Dispatches callbacks from several libraries and screens through one object, where the stored
 * target and kind decide the work. The model-file path parses a downloaded file into named float
 * tensors. Only when every tensor fits does it build a model, then fetch or reuse a rule file for
 * each task handler in the target list. Activity results, observed value changes and task
 * continuations branch on kind. The other callbacks forward to one fixed target type: a messaging
 * topic sync, lifecycle event posting, a migration flag and analytics listener registration.
 */
package app.callback;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.adapters.CropActivity;
import app.background.BaseBottomSheetFragment;
import app.model.ExportStatus;
import app.result.ResultLauncher;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.MTensor;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.ml.Utils;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.abt.AbtException;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsAnalyticsListener;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.TopicsSubscriber;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.MainViewModel;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.ExportFragment;
import com.canhub.cropper.CropImageView;
import com.google.firebase.messaging.FirebaseMessaging;

import dialogs.RateUsDialog;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.text.Charsets;

import lifecycleevents.AppEventListener;
import lifecycleevents.EventPoster;

import migration.Migration;
import migration.MigrationListener;
import migration.MigrationResult;

import model.RemoteConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rating.ReviewFlowListener;

/**
 * Each callback interface is implemented once here. Methods that take several roles switch on kind
 * to decide how to cast target: onActivityResult uses 1 and 3, then uses 6 and onChanged uses 0, with
 * all other values going to the default branch. The other methods cast target to one fixed type.
 * Passing a target that does not match its kind fails with ClassCastException.
 */
public final class MultiCallback implements Observer, ActivityResultCallback, FileDownloadTask.Callback,
        Deferred.DeferredHandler, Continuation, OnSuccessListener, AppEventListener, MigrationListener {

    /**
     * Set once in the constructor; only onActivityResult, then and onChanged read it, and the
     * other callbacks ignore it.
     */
    public final int kind;

    /**
     * Not checked when stored, so a target of the wrong type surfaces only when a callback first
     * casts it.
     */
    public final Object target;

    /**
     * Takes target first and kind second and validates neither.
     */
    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onComplete(File file) {
        // Elements are cast to task handlers only after a model exists, so an empty list does
        // nothing beyond the parse.
        List slaves = (List) this.target;
        HashMap<String, MTensor> hashMap = null;
        // When the crash shield has flagged Utils, the parse is skipped, hashMap stays null and no
        // model is built.
        if (!CrashShieldHandler.isObjectCrashing(Utils.class)) {
            try {
                InputStream fis = new FileInputStream(file);
                // The buffer is sized from available() and every bounds check below uses it; if
                // readFully cannot fill the buffer it throws, and the catch leaves hashMap null.
                int size = fis.available();
                DataInputStream in = new DataInputStream(fis);
                byte[] buffer = new byte[size];
                in.readFully(buffer);
                in.close();
                // Layout: 4-byte little-endian header length, JSON header with tensor shapes, then float data
                if (size >= 4) {
                    int length = 4;
                    ByteBuffer metaLengthBuffer = ByteBuffer.wrap(buffer, 0, 4);
                    metaLengthBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    // Worked example: header bytes 10 00 00 00 give metaLength 16, so the JSON
                    // occupies bytes 4 to 19 and float data starts at offset 20.
                    int metaLength = metaLengthBuffer.getInt();
                    int offset = length + metaLength;
                    // A file shorter than the header plus the JSON skips the rest, leaving hashMap
                    // null.
                    if (size >= offset) {
                        String meta = new String(buffer, length, metaLength, Charsets.UTF_8);
                        JSONObject jsonObject = new JSONObject(meta);
                        JSONArray names = jsonObject.names();
                        int keyCount = names.length();
                        String[] keys = new String[keyCount];
                        int idx = 0;
                        while (idx < keyCount) {
                            keys[idx] = names.getString(idx);
                            idx++;
                        }
                        // Sorting fixes the order in which data blocks are consumed, so the blocks
                        // in the file must follow ascending key order.
                        if (keys.length > 1) {
                            Arrays.sort(keys);
                        }
                        HashMap<String, MTensor> tensors = new HashMap<>();
                        boolean truncated = false;
                        int keyIndex = 0;
                        while (keyIndex < keys.length) {
                            String key = keys[keyIndex];
                            keyIndex++;
                            if (key == null) {
                                continue;
                            }
                            JSONArray shape = jsonObject.getJSONArray(key);
                            int shapeSize = shape.length();
                            int[] dims = new int[shapeSize];
                            // Element count is the product of the dims; shape [2, 3] gives 6
                            // floats, and an empty shape gives 1.
                            int count = 1;
                            int dimIndex = 0;
                            while (dimIndex < shapeSize) {
                                int next = dimIndex + 1;
                                dims[dimIndex] = shape.getInt(dimIndex);
                                count *= dims[dimIndex];
                                dimIndex = next;
                            }
                            // Each float takes 4 bytes, so shape [2, 3] needs 24 bytes and moves
                            // offset from 20 to 44.
                            int byteLength = count * 4;
                            int nextOffset = offset + byteLength;
                            // A block that runs past the end stops the loop, and the partly filled
                            // map is dropped rather than returned.
                            if (nextOffset > size) {
                                truncated = true;
                                break;
                            }
                            ByteBuffer dataBuffer = ByteBuffer.wrap(buffer, offset, byteLength);
                            dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                            MTensor tensor = new MTensor(dims);
                            // Reads count little-endian floats from the current offset straight
                            // into the tensor's data array.
                            dataBuffer.asFloatBuffer().get(tensor.getData(), 0, count);
                            tensors.put(key, tensor);
                            offset = nextOffset;
                        }
                        if (!truncated) {
                            hashMap = tensors;
                        }
                    }
                }
            } catch (Exception e) {
            } catch (Throwable th) {
                // Non-Exception throwables are reported to the crash shield for Utils; ordinary
                // exceptions leave hashMap null.
                CrashShieldHandler.handleThrowable(th, Utils.class);
            }
        }

        Model model = null;
        if (hashMap != null) {
            try {
                // The SDK's Model renames the tensors to its own names and is built from them. If
                // that fails, model stays null and no slave is processed.
                model = Model.Companion.build(file);
            } catch (Exception e) {
            }
        }

        if (model != null) {
            for (ModelManager.TaskHandler slave : (List<ModelManager.TaskHandler>) slaves) {
                // The cache file name comes from the use case and the version, so these two must
                // be unique for each rule.
                String ruleFileName = slave.getUseCase() + "_" + slave.getVersionId() + "_rule";
                String url = slave.getRuleUri();
                RuleFileCallback callback = new RuleFileCallback(slave, model);
                // The rule file lives in the ML directory under the name built above.
                File ruleFile = new File(Utils.getMlDir(), ruleFileName);
                // Downloads only when a URL is given and no cached file exists. Otherwise the
                // callback runs at once with the path, even when the URL is null and the file is
                // absent.
                if (url != null && !ruleFile.exists()) {
                    new FileDownloadTask(url, ruleFile, callback).execute(new String[0]);
                } else {
                    callback.onComplete(ruleFile);
                }
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        // The result type depends on kind: a crop result for 1, a Boolean for 3, and for the
        // default anything, which is passed on unchanged.
        switch (this.kind) {
            case 1: {
                BaseBottomSheetFragment fragment = (BaseBottomSheetFragment) this.target;
                CropImageView.CropResult cropResult = (CropImageView.CropResult) result;

                // The fragment is called only when the crop has no error and has a content Uri; an
                // error or a null Uri produces no call.
                boolean successful = cropResult.getError() == null;
                if (successful && cropResult.getUriContent() != null) {
                    fragment.onImageSaveFailed(cropResult.getUriContent());
                }
                return;
            }
            case 3: {
                CropActivity activity = (CropActivity) this.target;
                // Unboxing throws NullPointerException if the result is null.
                Boolean saved = (Boolean) result;
                // A true result passes the latest temporary Uri and false passes null.
                activity.onPickImageResult(saved ? activity.latestTmpUri : null);
                return;
            }
            default: {
                ResultLauncher launcher = (ResultLauncher) this.target;
                ResultLauncher.Callback callback = launcher.callback;
                // A launcher with no callback set drops the result.
                if (callback != null) {
                    callback.onResult(result);
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        TopicsSubscriber subscriber = (TopicsSubscriber) result;
        // Nothing happens unless auto-init is enabled. The sync is started only when a topic
        // operation is pending and no sync is scheduled or running yet. That flag is read under
        // the lock on the subscriber.
        if (messaging.autoInit.isEnabled()) {

            boolean pending = false;
            // pending is true only when the store holds a next topic operation.
            if (subscriber.store.getNextTopicOperation() != null) {
                pending = true;
            }
            if (pending) {
                boolean running;
                synchronized (subscriber) {
                    running = subscriber.syncScheduledOrRunning;
                }
                if (!running) {
                    // A zero delay asks the subscriber for a sync right away.
                    subscriber.syncWithDelaySecondsInternal(0L);
                }
            }
        }
    }

    @Override
    public void onEvent(String event, String data) {
        // Three lifecycle event names map to posted names, and any other event returns without
        // posting.
        EventPoster poster = (EventPoster) this.target;

        String eventName;
        switch (event) {
            case "ScreenOpened":
                eventName = "PW_ScreenOpen";
                break;
            case "ApplicationClosed":
                eventName = "PW_ApplicationMinimized";
                break;
            case "ApplicationOpened":
                eventName = "PW_ApplicationOpen";
                break;
            default:
                return;
        }

        // Attributes are built from the mapped name and the raw data, so ScreenOpened posts
        // PW_ScreenOpen with that data.
        poster.post(eventName, EventPoster.attributes(eventName, data));
    }

    @Override
    public void onMigrated(MigrationResult result) {
        Migration migration = (Migration) this.target;

        // Only the result's success flag is read; no other field of the result affects the
        // migration.
        boolean success = result.isSuccessful();

        // A failed result changes nothing, and the completed flag is set only on success.
        if (success) {
            migration.completed.set(true);
            Log.i("g", "migration success");
        }
    }

    @Override
    public void handle(Provider provider) {
        AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) this.target;

        Logger logger = Logger.getLogger();
        logger.d("AnalyticsConnector now available.");
        AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        CrashlyticsOriginAnalyticsEventLogger eventLogger = new CrashlyticsOriginAnalyticsEventLogger(connector);
        CrashlyticsAnalyticsListener listener = new CrashlyticsAnalyticsListener();
        // Registration is tried under origin clx first, then under crash as a fallback. A null
        // handle from both leaves the proxy's source and logger unchanged.
        AnalyticsConnector.AnalyticsConnectorHandle handle = connector.registerAnalyticsConnectorListener("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = connector.registerAnalyticsConnectorListener("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            logger.d("Registered Firebase Analytics listener.");
            BreadcrumbAnalyticsEventReceiver receiver = new BreadcrumbAnalyticsEventReceiver();
            // Origin events go through a wrapper built around the origin logger with a 500
            // millisecond limit.
            BlockingAnalyticsEventLogger blockingLogger = new BlockingAnalyticsEventLogger(eventLogger, 500, TimeUnit.MILLISECONDS);
            // The breadcrumb handlers already held by the proxy are passed to the receiver before
            // the new receiver and logger are installed. Both steps run within one lock on proxy.
            synchronized (proxy) {
                // Each handler the proxy gathered before this point is copied into the new
                // receiver, so handlers registered earlier keep receiving breadcrumbs.
                Iterator<BreadcrumbHandler> it = proxy.breadcrumbHandlerList.iterator();
                while (it.hasNext()) {
                    receiver.registerBreadcrumbHandler(it.next());
                }
                listener.breadcrumbEventReceiver = receiver;
                listener.crashlyticsOriginEventReceiver = blockingLogger;
                proxy.breadcrumbSource = receiver;
                proxy.analyticsEventLogger = blockingLogger;
            }
        } else {
            logger.w("Could not register Firebase Analytics listener; a listener is already registered.");
        }
    }

    @Override
    public Object then(Task task) {
        // Kind 6 bridges the task to a completion source; every other kind treats the target as
        // remote config and returns a Boolean.
        switch (this.kind) {
            case 6: {
                TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
                // The task outcome is copied into the source: its result on success, otherwise its
                // exception.
                if (task.isSuccessful()) {
                    completionSource.setResult(task.getResult());
                }
                else {
                    Exception exception = task.getException();
                    // A failed task with no exception throws NullPointerException here instead of
                    // completing the source.
                    Objects.requireNonNull(exception);
                    completionSource.setException(exception);
                }
                // This branch always returns null.
                return null;
            }
            default: {
                FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) this.target;

                boolean isSuccessful = false;
                // Only a successful task clears the cached container and deletes the fetched
                // configs file, each under its own lock. If rollouts cannot be parsed, this still
                // returns true.
                if (task.isSuccessful()) {

                    ConfigCacheClient cacheClient = remoteConfig.fetchedConfigsCache;
                    synchronized (cacheClient) {
                        cacheClient.cachedContainerTask = Tasks.forResult(null);
                    }
                    ConfigStorageClient storageClient = cacheClient.storageClient;
                    synchronized (storageClient) {
                        storageClient.context.deleteFile(storageClient.fileName);
                    }

                    // A null container logs an error but still counts as success.
                    if (task.getResult() != null) {
                        JSONArray newRollouts = ((ConfigContainer) task.getResult()).abtExperiments;
                        // Experiments are replaced only when an ABT instance exists; the
                        // experiment array is turned into one map per experiment first.
                        if (remoteConfig.firebaseAbt != null) {
                            try {
                                List<Map<String, String>> list = FirebaseRemoteConfig.toExperimentInfoMaps(newRollouts);
                                remoteConfig.firebaseAbt.replaceAllExperiments(list);
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                            } catch (AbtException abtException) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", abtException);
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }

                    isSuccessful = true;
                }
                // False means the task failed and nothing was cleared or deleted.
                return Boolean.valueOf(isSuccessful);
            }
        }
    }

    @Override
    public void onChanged(Object value) {
        // Kind 0 forwards a remote config; every other kind treats the value as an export status.
        switch (this.kind) {
            case 0: {
                MainViewModel viewModel = (MainViewModel) this.target;
                // The new config is passed on unchanged to the view model's remote config holder.
                viewModel.getRemoteConfig().setValue((RemoteConfig) value);
                return;
            }
            default: {
                ExportFragment fragment = (ExportFragment) this.target;
                ExportStatus status = (ExportStatus) value;
                // The configFetched flag makes this a one-time action: the first completed status
                // sets it, and later statuses do nothing.
                if (!fragment.getMainViewModel().getConfigFetched() && status.completed) {
                    fragment.getMainViewModel().setConfigFetched(true);

                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    Context context = fragment.requireActivity();
                    Boolean nativeRating = fragment.getMainViewModel().getNativeRating().getValue();
                    // A native-rating flag with no value counts as false, which shows the rate dialog.
                    if (nativeRating == null) {
                        nativeRating = Boolean.FALSE;
                    }
                    if (nativeRating) {
                        Context applicationContext = context.getApplicationContext();
                        // The application context is preferred for the review manager, with the
                        // activity as the fallback when it is null.
                        Context reviewContext = applicationContext == null ? context : applicationContext;
                        ReviewManager reviewManager = ReviewManagerFactory.create(reviewContext);
                        // Without the Play Store, the task fails at once with code -1. The
                        // listener also receives this failure.
                        Task requestTask = reviewManager.requestReviewFlow();
                        // The listener is given the manager, the activity context and 0.
                        requestTask.addOnCompleteListener(new ReviewFlowListener(reviewManager, context, 0));
                    } else {
                        // The dialog is shown in the child fragment manager under the tag
                        // rate_dialog.
                        new RateUsDialog().show(childFragmentManager, "rate_dialog");
                    }
                }
                return;
            }
        }
    }
}
