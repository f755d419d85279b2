/*
 * Reacts to incoming notification events that carry rich media. onEvent first validates the media
 * request with the in-app message manager, then refreshes remote config through the request queue,
 * and only then applies the rules gate before calling handleEvent. handleEvent either sends a
 * MediaResource straight to the dispatcher through a CacheStoreTask or writes the URL and sound
 * into one of two SQLite tables under that database's lock. The constructor subscribes
 * CacheTaskDispatcher to RichMediaEvent, so each such event starts a PopCachedResourceTask. That
 * task takes the last row from the resources table, empties the table, and dispatches the row.
 */
package richmedia;

import android.app.KeyguardManager;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.text.TextUtils;

import locator.ServiceLocator;
import errors.MediaException;
import sdk.Sdk;
import notification.Event;
import notification.EventUtils;
import app.inappmessaging.InAppMessageManager;
import media.MediaRequest;
import logging.PushLog;
import data.LockScreenDatabase;
import data.Managers;
import data.Payload;
import data.ResourceDatabase;
import data.ServiceContext;
import model.MediaResource;
import dispatch.Dispatcher;
import response.Response;
import event.EventBus;
import request.MessageRouter;
import request.RequestQueue;
import device.DeviceState;
import state.EventTypes;
import results.Result;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the rich media of incoming events.
 */
public class RichMediaListener extends AbstractListener {
    /**
     * This replaces AbstractListener.onEvent, so the validation and config refresh run even when
     * rules are disabled; only handleEvent is gated.
     */
    @Override
    public void onEvent(final Event event) {
        final String richMediaUrl = EventUtils.extractRichMedia(event.source);
        // Without a rich media URL or an in-app message manager, the whole block is skipped and
        // control goes straight to the rules check.
        if (richMediaUrl != null && ServiceLocator.getInAppMessageManager() != null) {
            final InAppMessageManager inAppMessageManager =
                ServiceLocator.getInAppMessageManager();
            try {
                // A MediaException from parsing or downloading is logged, so the config refresh
                // below still runs.
                final MediaRequest request = MediaRequest.parse(richMediaUrl);
                // A request that is not ready is turned into a MediaException so it takes the same
                // logging path as a parse failure.
                if (!inAppMessageManager.isReady(request)) {
                    throw new MediaException("Can't download or update richMedia: " + request.code);
                }
            } catch (final MediaException e) {
                PushLog.error(null, e.getMessage(), e);
            }
            final ServiceContext serviceContext = Sdk.instance.serviceContext;
            final Payload payload = new Payload();
            final RequestQueue requestQueue = serviceContext.requestQueue;
            if (requestQueue != null) {
                // An empty Payload is sent through the queue, which is cast to MessageRouter to
                // reach send.
                final Result result = ((MessageRouter) requestQueue).send(payload, 0);
                if (result.isSuccess()) {
                    final Object data = result.data;
                    if (data != null) {
                        final JSONObject json = ((Response) data).toJson();
                        // Remote config is updated only after a successful result with non-null
                        // data and a non-empty JSON object; an empty object leaves it unchanged.
                        if (json.length() > 0) {
                            serviceContext.preferences.remoteConfig.update(json);
                        }
                    }
                }
            }
        }

        // This repeats the gate from AbstractListener.onEvent, which this override no longer
        // calls.
        if (this.config.rules.enabled) {
            this.handleEvent(event);
        }
    }

    @Override
    public void handleEvent(final Event event) {
        final String sound = event.sound;
        String richMedia = EventUtils.extractRichMedia(event.source);
        final DeviceState deviceState = DeviceState.instance;
        // Lock-screen events are either dispatched at once or stored in lockScreenResources,
        // depending on the device state.
        if (event.lockScreen) {
            // lockedScreen
            final KeyguardManager keyguardManager = deviceState.systemServices.getKeyguardManager();
            final boolean keyguardLocked = keyguardManager != null && keyguardManager.inKeyguardRestrictedInputMode();
            final PowerManager powerManager = deviceState.systemServices.getPowerManager();
            // A missing PowerManager counts as interactive, and a missing KeyguardManager counts
            // as unlocked.
            final boolean interactive = powerManager == null || powerManager.isInteractive();
            // Example: with the screen off and the keyguard unlocked, interactive is false, so the
            // resource is dispatched with forced true; with the screen on and unlocked, it is
            // stored in the table instead.
            if (keyguardLocked || !interactive) {
                this.cacheRichMedia(richMedia, sound, true);
            } else {
                final LockScreenDatabase database =
                    (LockScreenDatabase)Managers.lockScreenDatabase;
                // Writes to the table happen inside the database's own lock object, so they cannot
                // interleave with other code that holds that lock.
                final Object lock = database.lock;
                //noinspection SynchronizationOnLocalVariableOrMethodParameter
                synchronized (lock) {
                    // The URL and sound are read again from the event inside the lock, not reused
                    // from the values taken at the top of the method.
                    final String storedRichMedia = EventUtils.extractRichMedia(event.source);
                    final String storedSound = event.sound;
                    try (final SQLiteDatabase db = database.getWritableDatabase()) {
                        ContentValues cv = new ContentValues();
                        cv.put("richMedia", storedRichMedia);
                        cv.put("sound", storedSound);
                        // With CONFLICT_REPLACE, a row that conflicts with a table constraint
                        // replaces the existing one; -1 signals that the insert failed and only
                        // produces a warning.
                        long code = db.insertWithOnConflict(
                            "lockScreenResources",
                            null,
                            cv,
                            SQLiteDatabase.CONFLICT_REPLACE
                        );
                        if (code == -1L) {
                            PushLog.warn(
                                LockScreenDatabase.TAG,
                                "Rich media " + storedRichMedia + " was not stored."
                            );
                        }
                    } catch (final Exception e) {
                        PushLog.error(
                            null,
                            "Can't cache richMedia resource: " + storedRichMedia,
                            e
                        );
                    }
                }
            }
        } else {
            boolean forceShow;
            try {
                final String extras = event.extras;
                // Empty extras or a disabled event give false without parsing the JSON.
                if (TextUtils.isEmpty(extras) || !event.enabled) {
                    forceShow = false;
                } else {
                    final JSONObject jsonObject = new JSONObject(extras);
                    // getBoolean throws JSONException when the key is missing or not boolean-like;
                    // the catch below turns that into false. Example: extras
                    // {"pw_force_show_rm":true} on an enabled event give true.
                    forceShow = jsonObject.getBoolean("pw_force_show_rm");
                }
            } catch (JSONException e) {
                forceShow = false;
            }
            // A non-forced event that is not on the lock screen is neither stored nor dispatched.
            if (forceShow) {
                // When the flag is set, the resource goes straight to the dispatcher; otherwise it
                // is queued in the resources table for a later PopCachedResourceTask.
                if (deviceState.state.flag.get()) {
                    this.cacheRichMedia(richMedia, sound, false);
                } else {
                    final ResourceDatabase resourceDatabase =
                        (ResourceDatabase)Managers.resourceDatabase;
                    final Object lock = resourceDatabase.lock;
                    synchronized (lock) {
                        // This overwrites the local richMedia taken at the top with a fresh
                        // extraction made under the lock.
                        richMedia = EventUtils.extractRichMedia(event.source);
                        final String storedSound = event.sound;
                        try (final SQLiteDatabase db = resourceDatabase.getWritableDatabase()) {
                            ContentValues cv = new ContentValues();
                            cv.put("richMedia", richMedia);
                            cv.put("sound", storedSound);
                            final long code = db.insertWithOnConflict(
                                "resources",
                                null,
                                cv,
                                SQLiteDatabase.CONFLICT_REPLACE
                            );
                            if (code == -1L) {
                                PushLog.warn(
                                    ResourceDatabase.TAG,
                                    "Rich media " + richMedia + " was not stored."
                                );
                            }
                        } catch (final Exception e) {
                            PushLog.error(
                                null,
                                "Can't cache richMedia resource: " + richMedia,
                                e
                            );
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a {@link MediaResource} and hands it to the dispatcher on a background thread.
     */
    public final void cacheRichMedia(
        final String richMedia,
        final String sound,
        final boolean forced
    ) {
        final MediaResource.MediaResourceBuilder builder =
            new MediaResource.MediaResourceBuilder().withRichMedia(richMedia);
        builder.sound = sound;
        builder.force = forced;
        // The task only dispatches the built resource; it writes to neither database.
        CacheStoreTask cacheStoreTask = new CacheStoreTask(builder.build());

        //noinspection deprecation
        cacheStoreTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Each construction subscribes the shared CacheTaskDispatcher for RichMediaEvent, which is
     * what triggers PopCachedResourceTask.
     */
    public RichMediaListener() {
        EventBus.subscribe(EventTypes.RichMediaEvent.class, CacheTaskDispatcher.INSTANCE);
    }

    /**
     * {@link AsyncTask} subclass responsible for fetching resource from a database.
     */
    public static class PopCachedResourceTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(final Void... none) {
            MediaResource resource = null;
            final ResourceDatabase resourceDatabase =
                (ResourceDatabase)Managers.resourceDatabase;
            // This is the same lock handleEvent holds while inserting into resources, so no insert
            // can land between the read below and the delete.
            final Object lock = resourceDatabase.lock;
            //noinspection SynchronizationOnLocalVariableOrMethodParameter
            synchronized (lock) {
                try (final SQLiteDatabase db = resourceDatabase.getWritableDatabase()) {
                    // The query reads all columns of every row with no ordering clause.
                    try (
                        final Cursor cursor = db.query(
                            "resources",
                            null,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                    ) {
                        // An empty table leaves resource null and nothing is dispatched. Example:
                        // with two stored rows, only the row the cursor returns last is built, and
                        // both rows are removed by the delete below.
                        if (cursor.moveToLast()) {
                            final String richMedia = cursor.getString(
                                cursor.getColumnIndex("richMedia")
                            );

                            final String sound = cursor.getString(
                                cursor.getColumnIndex("sound")
                            );

                            final MediaResource.MediaResourceBuilder builder =
                                new MediaResource.MediaResourceBuilder().withRichMedia(richMedia);
                            builder.sound = sound;
                            // Popped resources are always dispatched with force false.
                            builder.force = false;
                            resource = builder.build();
                        }
                        if (!cursor.isClosed()) {
                            cursor.close();
                        }
                    }

                    // The table is emptied after reading, so rows other than the last one are
                    // discarded and a popped row is not returned again.
                    db.execSQL("delete from resources");
                } catch (final Exception e) {
                    PushLog.error(
                        null,
                        "Can't get cached resources: ",
                        e
                    );
                }
            }

            // Dispatching happens after the lock is released, so the database stays locked only
            // for the read and the delete.
            if (resource != null) {
                Dispatcher dispatcher = Sdk.instance.dispatcher;
                // Without a dispatcher the resource is dropped, even though its row has already
                // been deleted.
                if (dispatcher != null) {
                    dispatcher.queue.dispatch(resource);
                }
            }

            return null;
        }
    }

    /**
     * {@link AsyncTask} subclass that hands a {@link MediaResource} to the dispatcher.
     */
    public static class CacheStoreTask extends AsyncTask<Void, Void, Void> {
        /**
         * This is the resource handed to the dispatcher when the task runs.
         */
        public final MediaResource request;

        public CacheStoreTask(MediaResource request) {
            this.request = request;
        }

        @Override
        public Void doInBackground(final Void... aVoid) {
            // The dispatcher is looked up on the background thread at run time; if it is null, the
            // resource is dropped.
            final Dispatcher dispatcher = Sdk.instance.dispatcher;
            if (dispatcher != null) {
                dispatcher.queue.dispatch(request);
            }
            return null;
        }
    }
}
