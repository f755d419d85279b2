/*
 * Bundles several unrelated callbacks into one class that share a single target object. Each
 * interface method casts that target to the type it needs, so an instance only works through the
 * method whose cast matches what was passed to the constructor. Only onResult reads kind. Apart
 * from target, the methods share no state; each acts directly on its target, such as a monitor,
 * fragment, loader, HTTP backend or database.
 */
package app.background;

import android.database.sqlite.SQLiteDatabase;

import androidx.activity.result.ActivityResultCallback;

import com.google.firebase.inject.Deferred;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

import api.Response;
import logging.PushLog;
import results.Result;
import kotlin.jvm.internal.Intrinsics;
import event.Task;
import util.RequestWrapper;

public final class ActionHandler implements ActivityResultCallback, eventstore.EventStore.Producer, Deferred,
        retry.Retries.Attempt, queue.RequestQueue.RequestFilter, queue.RequestQueue.ChangeCheck,  results.ResultListener {
    /**
     * Read only by onResult: 7 means the target is a tags loader, and any other value means a
     * device registrar.
     */
    public final int kind;

    /**
     * Receiver for every method. Its runtime type must match the cast in whichever method is
     * called, or a ClassCastException is thrown.
     */
    public final Object target;

    public ActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean consumeFlag() {
        state.StateMonitor monitor = (state.StateMonitor) target;
        monitor.refresh();
        boolean changed = monitor.changed;
        monitor.changed = false;
        return changed;
    }

    @Override
    public void onActivityResult(Object result) {
        PermissionFragment fragment = (PermissionFragment) target;
        Map permissions = (Map) result;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Iterator iterator = permissions.entrySet().iterator();
        boolean allGranted = true;
        while (iterator.hasNext()) {
            if (!(Boolean) ((Map.Entry) iterator.next()).getValue()) {
                allGranted = false;
            }
        }
        // only continue when every requested permission was granted
        if (allGranted) {
            fragment.onPermissionsGranted();
        }
    }

    @Override
    public boolean matchesTag(Task task) {
        String tag  = (String) target;
        return ((RequestWrapper)task).request.tag.equals(tag);
    }

    @Override
    public void whenAvailable(Deferred.DeferredHandler handler) {
        components.OptionalProvider provider  = (components.OptionalProvider) target;
        synchronized (provider ) {
            if(provider.delegate instanceof deferred.EmptyProvider) {
                provider.pendingHandlers.add(handler);
            }

            provider.delegate.whenAvailable(handler);
        }
    }

    @Override
    public void onResult(Result result) {
        switch (kind){
            // Kind 7 handles a tags load. On success, loader state is updated and finish may run;
            // on failure, the error is inspected for a missing device.
            case 7:{
                sync.TagsLoader loader  = (sync.TagsLoader) this.target;
                Objects.requireNonNull(loader);
                if (result.isSuccess()) {
                    Response response = (Response) result.data;
                    // A non-empty item list replaces loader.tags. An empty one keeps the earlier
                    // tags and flags the device as missing instead.
                    if(response.items.size() > 0){
                        loader.tags = (Response) result.data;
                    }
                    else{
                        loader.deviceMissing.set(true);
                        PushLog.d("g", "getTags empty");
                    }
                    // tagsLoaded is set and pending is read under the loader's lock, so finish
                    // runs from here only when pending is already true at that moment.
                    synchronized (loader) {
                        loader.tagsLoaded = true;
                        if(loader.pending){
                            loader.finish();
                        }
                    }
                } else {
                    // The failure message is parsed as JSON. Only status_code 210 together with
                    // the exact message "Device not found" marks the device missing. Unparsable
                    // messages or absent keys are printed and otherwise ignored.
                    net.RequestError requestError = (net.RequestError) result.error;
                    String errorMsg = requestError.getMessage();
                    try {
                        JSONObject jErrorMsg = new JSONObject(errorMsg);
                        int errorCode = jErrorMsg.getInt("status_code");
                        String message = jErrorMsg.getString("status_message");

                        if(errorCode == 210 && message.equals("Device not found")){
                            loader.deviceMissing.set(true);
                            PushLog.d("g", "getTags returned \"Device not found\"");
                        }

                    } catch(Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            }
            default:{
                // Any kind other than 7: success clears deviceMissing, and failure leaves it
                // untouched.
                sync.DeviceRegistrar registrar  = (sync.DeviceRegistrar) this.target;
                if (result.isSuccess()) {
                    registrar.deviceMissing.set(false);
                }
                break;
            }
        }
    }

    @Override
    public Object sendRequest(Object input) throws IOException {
        cct.CctBackend backend  = (cct.CctBackend) this.target;
        cct.CctBackend.HttpRequest request  = (cct.CctBackend.HttpRequest) input;
        Objects.requireNonNull(backend);
        logging.TransportLog.debug("CctTransportBackend", "Making request to: %s", request.url);
        HttpURLConnection conn = (HttpURLConnection) request.url.openConnection();
        // Connect timeout is fixed at 30000 ms (30 s); the read timeout comes from the backend.
        conn.setConnectTimeout(30000);
        conn.setReadTimeout(backend.readTimeout);
        conn.setDoOutput(true);
        // Redirects are not followed here; the 301/302/307 branch below returns them to the caller
        // instead.
        conn.setInstanceFollowRedirects(false);
        conn.setRequestMethod("POST");
        conn.setRequestProperty(
                "User-Agent", String.format("datatransport/%s android/", "3.1.8"));
        conn.setRequestProperty("Content-Encoding", "gzip");
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setRequestProperty("Accept-Encoding", "gzip");
        final String apiKey = request.apiKey;
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            conn.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Both exception types in the first catch are IOExceptions, so connection failures are
        // caught first and become a local 500. Any other write or encoding failure becomes a local
        // 400. Neither of these responses comes from the server.
        try (OutputStream os = conn.getOutputStream()) {
            try (GZIPOutputStream gzipOS = new GZIPOutputStream(os)) {
                ((json.JsonDataEncoder) backend.encoder).encode(request.body, new BufferedWriter(new OutputStreamWriter(gzipOS)));
            }
        } catch (ConnectException | UnknownHostException e) {
            logging.TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new cct.CctBackend.HttpResponse(500, null, 0);
        } catch (encoders.EncodingException | IOException e) {
            logging.TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new cct.CctBackend.HttpResponse(400, null, 0);
        }
        // From here on, an IOException propagates to the caller instead of being mapped to a
        // status code.
        int responseCode = conn.getResponseCode();
        logging.TransportLog.debug("CctTransportBackend", "Status Code: %d", responseCode);
        logging.TransportLog.verbose("CctTransportBackend", "Content-Type: %s", conn.getHeaderField("Content-Type"));
        logging.TransportLog.verbose(
                "CctTransportBackend", "Content-Encoding: %s", conn.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String redirURL = conn.getHeaderField("Location");
            // The Location header becomes the redirect URL, and the wait time is 0.
            return new cct.CctBackend.HttpResponse(responseCode, new URL(redirURL), 0);
        }
        if (responseCode != 200) {
            return new cct.CctBackend.HttpResponse(responseCode, null, 0);
        }
        // The body is gunzipped only when the server declares Content-Encoding gzip. Both streams
        // are closed by try-with-resources after parsing.
        try (InputStream inputStream = conn.getInputStream();
             InputStream decodedStream =
                    "gzip".equals(conn.getHeaderField("Content-Encoding"))
                            ? new GZIPInputStream(inputStream)
                            : inputStream) {
            return new cct.CctBackend.HttpResponse(
                    responseCode,
                    null,
                    ((model.ParsedResponse) model.ResponseParser.parse(new BufferedReader(new InputStreamReader(decodedStream))))
                            .waitMillis);
        }
    }

    /**
     * Begins a transaction on the target database and returns null. As with any SQLiteDatabase
     * transaction, endTransaction must be called later.
     */
    public Object startTransaction() {
        SQLiteDatabase sqLiteDb = (SQLiteDatabase)target;
        sqLiteDb.beginTransaction();
        return null;
    }
}
