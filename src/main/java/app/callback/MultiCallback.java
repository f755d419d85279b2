package app.callback;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.background.BaseBottomSheetFragment;
import app.model.ExportStatus;
import app.model.RemoteConfigData;
import app.result.ResultLauncher;
import app.review.ReviewListener;

import c5.h_2;

import cb.g0_2;

import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.MainViewModel;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.ExportFragment;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.google.firebase.messaging.FirebaseMessaging;

import app.mathutil.e_2;
import app.mathutil.f_2;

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

import me.l_2;

import o9.o_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import w7.g_2;
import w7.j_2;
import w7.k_2;
import w7.m_2;

/**
 * Each callback interface is implemented once here. Methods that take several roles switch on kind
 * to decide how to cast target: onActivityResult uses 1 and 3, h uses 6 and onChanged uses 0, with
 * all other values going to the default branch. The other methods cast target to one fixed type.
 * Passing a target that does not match its kind fails with ClassCastException.
 */
public final class MultiCallback implements Observer, ActivityResultCallback, h_2.a_2, va.a_2.a_3, w7.b_2, g_2, gc.c_2.a_2, zc.a_2 {

    public final int kind;

    public final Object target;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(File file) {
        List slaves = (List) this.target;
        HashMap<String, d5.a_2> hashMap = null;
        if (!o5.a_2.b(f_2.class)) {
            try {
                InputStream fis = new FileInputStream(file);
                // The buffer is sized from available(). If readFully gets fewer bytes, it throws,
                // and that exception is caught below.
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
                    int metaLength = metaLengthBuffer.getInt();
                    // The float data starts right after the header. A metaLength of 120 puts the
                    // first tensor at byte 124.
                    int offset = length + metaLength;
                    if (size >= offset) {
                        String meta = new String(buffer, length, metaLength, ug.c_2.b);
                        JSONObject jsonObject = new JSONObject(meta);
                        JSONArray names = jsonObject.names();
                        int keyCount = names.length();
                        String[] keys = new String[keyCount];
                        int idx = 0;
                        while (idx < keyCount) {
                            keys[idx] = names.getString(idx);
                            idx++;
                        }
                        if (keys.length > 1) {
                            // Tensors are read from the data block in sorted key order, not header
                            // order. For keys "w" and "b", the data for "b" must come first.
                            Arrays.sort(keys);
                        }
                        HashMap<String, d5.a_2> tensors = new HashMap<>();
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
                            int count = 1;
                            int idx2 = 0;
                            while (idx2 < shapeSize) {
                                int next = idx2 + 1;
                                dims[idx2] = shape.getInt(idx2);
                                count *= dims[idx2];
                                idx2 = next;
                            }
                            // Each element is a 4-byte float. A shape of [2, 3] gives 6 elements,
                            // which is 24 bytes. An empty shape gives count 1, so it is read as
                            // one float.
                            int byteLength = count * 4;
                            int nextOffset = offset + byteLength;
                            // If one tensor runs past the end of the file, the whole map is
                            // dropped, hashMap stays null and no rule files are handled.
                            if (nextOffset > size) {
                                truncated = true;
                                break;
                            }
                            ByteBuffer dataBuffer = ByteBuffer.wrap(buffer, offset, byteLength);
                            dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                            d5.a_2 tensor = new d5.a_2(dims);
                            dataBuffer.asFloatBuffer().get(tensor.c, 0, count);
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
                o5.a_2.a(th, f_2.class);
            }
        }

        HashMap<String, d5.a_2> mappedTensors = null;
        if (hashMap != null) {
            mappedTensors = new HashMap<>();
            Map<String, String> tensorNameMapping = null;
            if (!o5.a_2.b(d5.b_2.class)) {
                try {
                    tensorNameMapping = d5.b_2.n;
                } catch (Throwable th) {
                    o5.a_2.a(th, d5.b_2.class);
                }
            }
            for (Map.Entry<String, d5.a_2> entry : hashMap.entrySet()) {
                String value = entry.getKey();
                // Keys found in the mapping are renamed and other keys keep their own name. A key
                // that maps to null discards every tensor.
                if (tensorNameMapping.containsKey(entry.getKey())) {
                    value = tensorNameMapping.get(entry.getKey());
                    if (value == null) {
                        mappedTensors = null;
                        break;
                    }
                }
                mappedTensors.put(value, entry.getValue());
            }
        }
        d5.b_2 tensorHelper = null;
        if (mappedTensors != null) {
            try {
                // If construction fails, tensorHelper stays null and no slave is processed.
                tensorHelper = new d5.b_2(mappedTensors, null);
            } catch (Exception e2) {
            }
        }

        d5.b_2 finalTensorHelper = tensorHelper;
        if (finalTensorHelper != null) {
            for (d5.c_2.b_2 slave : (List<d5.c_2.b_2>) slaves) {
                // The cache file name comes from slave.a and slave.d, so these two fields must be
                // unique for each rule.
                String ruleFileName = slave.a + "_" + slave.d + "_rule";
                String url = slave.c;
                d5.d_2 callback = new d5.d_2(slave, finalTensorHelper, 0);
                File ruleFile = new File(f_2.b(), ruleFileName);
                // A rule file is downloaded only when a URL is given and no cached copy exists.
                // Otherwise the callback gets the file directly, whether or not it exists.
                if (url != null && !ruleFile.exists()) {
                    new h_2(url, ruleFile, callback).execute(new String[0]);
                } else {
                    callback.a(ruleFile);
                }
            }
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 1: {
                BaseBottomSheetFragment fragment = (BaseBottomSheetFragment) this.target;
                CropImageView.CropResult it = (CropImageView.CropResult) obj;

                boolean successful = it.v == null;
                if (successful && it.u != null) {
                    fragment.onImageSaveFailed(it.u);
                }
                return;
            }
            case 3: {
                CropImageActivity cropImageActivity = (CropImageActivity) this.target;
                Boolean it2 = (Boolean) obj;
                // A true result passes cropImageActivity.V and false passes null.
                cropImageActivity.E(it2.booleanValue() ? cropImageActivity.V : null);
                return;
            }
            default: {
                // This branch covers every kind other than 1 and 3. A launcher with no callback
                // drops the result.
                ResultLauncher launcher = (ResultLauncher) this.target;
                ResultLauncher.Callback callback = launcher.callback;
                if (callback != null) {
                    callback.onResult(obj);
                }
                return;
            }
        }
    }

    @Override
    public void c(Object obj) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        g0_2 firebaseApp = (g0_2) obj;
        // Nothing happens unless messaging.g.b() is true. g(0L) is called only when h.a() is
        // non-null and firebaseApp.g is still false. That flag is read under the lock on
        // firebaseApp.
        if (messaging.g.b()) {

            boolean z = false;
            if (firebaseApp.h.a() != null) {
                z = true;
            }
            if (z) {
                synchronized (firebaseApp) {
                    z = firebaseApp.g;
                }
                if (!z) {
                    firebaseApp.g(0L);
                }
            }
        }
    }

    public void d(String event, String data) {
        gc.g_2 pushManager = (gc.g_2) this.target;

        String pwA;
        // Only these three events are forwarded, each under its mapped name. Any other event is
        // ignored.
        switch (event) {
            case "ScreenOpened":
                pwA = "PW_ScreenOpen";
                break;
            case "ApplicationClosed":
                pwA = "PW_ApplicationMinimized";
                break;
            case "ApplicationOpened":
                pwA = "PW_ApplicationOpen";
                break;
            default:
                return;
        }

        String eventName = pwA;
        pushManager.b(eventName, gc.g_2.a(eventName, data));
    }

    @Override
    public void e(zc.b_2 result) {
        l_2 migration = (l_2) this.target;

        boolean success = result.c();

        // A failed result changes nothing, and c.a(true) is set only on success.
        if (success) {
            migration.c.a(true);
            b5.a_2.i("g", "migration success");
        }
    }

    @Override
    public void f(va.b_2 provider) {
        aa.a_2 proxy = (aa.a_2) this.target;

        e_2 logger = e_2.u;
        logger.n("AnalyticsConnector now available.");
        u9.a_2 connector = (u9.a_2) provider.get();
        ca.e_2 eventLogger = new ca.e_2(connector);
        aa.b_2 listener = new aa.b_2();
        // Registration is tried under origin "clx" first, with "crash" as the fallback. If both
        // return null, a listener is already registered.
        u9.a_2.a_3 handle = connector.c("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = connector.c("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            logger.n("Registered Firebase Analytics listener.");
            ca.d_2 receiver = new ca.d_2();
            // Events go through this logger, which waits up to 500 ms.
            ca.c_2 blockingLogger = new ca.c_2(eventLogger, 500, TimeUnit.MILLISECONDS);
            // The items already held in proxy.d are passed to the receiver before the new receiver
            // and logger are installed. Both steps run within one lock on proxy.
            synchronized (proxy) {
                Iterator<da.a_2> it = proxy.d.iterator();
                while (it.hasNext()) {
                    receiver.d(it.next());
                }
                listener.b = receiver;
                listener.a = blockingLogger;
                proxy.c = receiver;
                proxy.b = blockingLogger;
            }
        } else {
            logger.z("Could not register Firebase Analytics listener; a listener is already registered.");
        }
    }

    @Override
    public Object h(j_2 task) {
        switch (this.kind) {
            case 6: {
                k_2 completionSource = (k_2) this.target;
                if (task.n()) {
                    completionSource.b(task.j());
                }
                else {
                    Exception exception = task.i();
                    // A failed task must carry an exception before it is forwarded.
                    Objects.requireNonNull(exception);
                    completionSource.a(exception);
                }
                return null;
            }
            default: {
                fb.a_2 remoteConfig = (fb.a_2) this.target;

                boolean isSuccessful = false;
                // Only a successful task resets configStorageClient.c and deletes the
                // storageCache.b file, each under its own lock. If rollouts cannot be parsed, this
                // still returns true.
                if (task.n()) {

                    gb.b_2 configStorageClient = remoteConfig.c;
                    synchronized (configStorageClient) {
                        configStorageClient.c = m_2.e(null);
                    }
                    gb.g_2 storageCache = configStorageClient.b;
                    synchronized (storageCache) {
                        storageCache.a.deleteFile(storageCache.b);
                    }

                    if (task.j() != null) {
                        JSONArray newRollouts = ((gb.c_2) task.j()).d;
                        if (remoteConfig.a != null) {
                            try {
                                List<Map<String, String>> list = fb.a_2.b(newRollouts);
                                remoteConfig.a.c(list);
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                            } catch (r9.a_2 abtException) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", abtException);
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }

                    isSuccessful = true;
                }
                return Boolean.valueOf(isSuccessful);
            }
        }
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                MainViewModel viewModel = (MainViewModel) this.target;
                viewModel.remoteConfig.k((RemoteConfigData) obj);
                return;
            }
            default: {
                ExportFragment fragment = (ExportFragment) this.target;
                ExportStatus designResponse = (ExportStatus) obj;
                // The configFetched flag limits the prompt to the first completed export status
                // seen by this view model.
                if (!fragment.getMainViewModel().configFetched && designResponse.completed) {
                    fragment.getMainViewModel().configFetched = true;

                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    Context context = fragment.k0();
                    Boolean boolValue = fragment.getMainViewModel().notice.d();
                    // A notice with no value counts as false, which shows the rate dialog.
                    if (boolValue == null) {
                        boolValue = Boolean.FALSE;
                    }
                    if (boolValue) {
                        Context applicationContext = context.getApplicationContext();
                        // The application context is used when available, with the fragment's
                        // context as the fallback.
                        Context reviewContext = applicationContext == null ? context : applicationContext;
                        l9.e_2 reviewManager = new l9.e_2(new l9.g_2(reviewContext));
                        l9.g_2 reviewService = reviewManager.a;
                        j9.f_2 reviewLogger = l9.g_2.c;
                        reviewLogger.d("requestInAppReview (%s)", reviewService.b);
                        o_2 requestTask;
                        // Without reviewService.a, the task fails at once with code -1.
                        // ReviewListener is attached in both branches, so it also receives this
                        // failure.
                        if (reviewService.a == null) {
                            reviewLogger.b("Play Store app is either not installed or not the official version");
                            l9.a_2 reviewError = new l9.a_2(-1);
                            requestTask = new o_2<>();
                            requestTask.d(reviewError);
                        } else {
                            o9.k_2 completionSource = new o9.k_2<>();
                            reviewService.a.b(new j9.i_2(reviewService, completionSource, completionSource, 1), completionSource);
                            requestTask = completionSource.a;
                        }
                        requestTask.a(new ReviewListener(reviewManager, context, 0));
                    } else {
                        new RateUsDialog().y0(childFragmentManager, "rate_dialog");
                    }
                }
                return;
            }
        }
    }
}
