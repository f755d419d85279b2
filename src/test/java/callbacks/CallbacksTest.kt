/*
 * Calls each branch of the multi-interface callback classes through the same library interface
 * that calls it in the app: Play services Task continuations and success listeners, Android
 * cursors and databases, a result handler and a file-completion callback. Each callback is built
 * from a target object and an int that picks the branch. Each test checks the side effects on that
 * target, not only the returned value. Tasks are completed up front with Tasks.forResult or
 * forException and continued on a same-thread executor, so their results are ready as soon as the
 * call returns.
 */
package callbacks

import android.content.Context
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import app.adapters.DispatchingCallback
import app.background.ActionHandler
import app.background.CallbackDispatcher
import app.callback.MultiCallback
import app.callback.RuleFileCallback
import com.facebook.appevents.ml.ModelManager
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.FirebaseABTesting
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.TopicsSubscriber
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import events.DroppedEvent
import eventstore.EventStore
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor

// C7: the library branches of the multi-interface callbacks, each called the way its library calls it
@RunWith(RobolectricTestRunner::class)
class CallbacksTest {
    /**
     * Read on every access instead of stored, so each test gets the Application that Robolectric
     * created for it.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Runs each continuation on the calling thread, so Task.result is already set when
     * continueWith returns and no looper idling is needed.
     */
    private val direct = Executor { it.run() }

    /**
     * The callback classes implement several library interfaces at once, and this cast picks the
     * Continuation view that continueWith needs. The cast is unchecked, so a wrong type shows up
     * only when the task calls the continuation.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> cont(callback: Any) = callback as Continuation<T, Boolean>

    /** Runs what the tasks queued on the main thread. */
    private fun <T> Task<T>.done(): T = also { shadowOf(Looper.getMainLooper()).idle() }.result

    @Suppress("UNCHECKED_CAST")
    @Test
    fun remoteConfigActivateMovesFetchedConfigsAndExperiments() {
        val config = FirebaseRemoteConfig.getInstance()
        // The fetch file is written beforehand so that its absence later shows the write branch
        // deleted it, not that it never existed.
        File(app.filesDir, "frc_fetch.json").writeText("{}")
        // A single experiment entry; its experimentId is what must appear in the A/B testing store
        // after activation.
        val fetched = ConfigContainer(JSONObject(), JSONArray("""[{"experimentId":"exp_1","variantId":"2"}]"""))
        // Seeding cachedContainerTask makes get() return the fetched container without reading the
        // file.
        config.fetchedConfigsCache = ConfigCacheClient(ConfigStorageClient(app, "frc_fetch.json"))
            .apply { cachedContainerTask = Tasks.forResult(fetched) }
        // The activated cache starts empty; only the activate branch below fills it.
        config.activatedConfigsCache = ConfigCacheClient(ConfigStorageClient(app, "frc_activate.json"))
        // A fresh A/B testing instance, so it holds no experiments before activation.
        config.firebaseAbt = FirebaseABTesting()

        // fetch succeeded -> activate: the fetched container becomes the active one
        assertTrue(Tasks.forResult<Void>(null)
            .onSuccessTask(config.executor, CallbackDispatcher(config, 0) as SuccessContinuation<Void, Boolean>).done())
        // assertSame, not assertEquals: the activate branch must put the very same container
        // instance into the activated cache.
        assertSame(fetched, config.activatedConfigsCache.get().result)

        // the activated configs are written: the fetched cache and its file are cleared, experiments replaced
        fun written(task: Task<ConfigContainer>) = task.continueWith(direct, cont<ConfigContainer>(MultiCallback(config, 7))).result
        assertTrue(written(config.activatedConfigsCache.get()))
        assertNull(config.fetchedConfigsCache.get().result)
        assertFalse(File(app.filesDir, "frc_fetch.json").exists())
        // single() throws unless exactly one experiment is stored.
        assertEquals("exp_1", config.firebaseAbt.allExperiments.single()["experimentId"])

        // a failed write clears nothing
        config.fetchedConfigsCache.cachedContainerTask = Tasks.forResult(fetched)
        // A failed task makes the callback return false rather than throw.
        assertFalse(written(Tasks.forException(IOException("disk full"))))
        assertSame(fetched, config.fetchedConfigsCache.get().result)
    }

    @Test
    fun crashReportEnqueuedDeletesItsFileOnlyOnSuccess() {
        // The report file exists before the failed enqueue, so the test can show that a failure
        // leaves it in place.
        val file = File(app.cacheDir, "report_1").apply { writeText("report") }
        fun enqueued(task: Task<CrashlyticsReportWithSessionId>) =
            task.continueWith(direct, cont<CrashlyticsReportWithSessionId>(CallbackDispatcher(null, 1))).result
        assertFalse(enqueued(Tasks.forException(IOException("transport down"))))
        assertTrue(file.exists())
        assertTrue(enqueued(Tasks.forResult(CrashlyticsReportWithSessionId("session_1", file))))
        assertFalse(file.exists())
    }

    @Test
    fun eventStoreTransformsReadAndCleanTheDatabase() {
        // metadata rows grouped per event id
        val rows = MatrixCursor(arrayOf("event_id", "name", "value")).apply {
            // Three rows, two of them for event id 1, so the transform must merge rows with the
            // same id into one set rather than overwrite.
            addRow(arrayOf<Any>(1L, "a", "x")); addRow(arrayOf<Any>(1L, "b", "y")); addRow(arrayOf<Any>(2L, "c", "z"))
        }
        val metadata = HashMap<Long, Set<EventStore.Metadata>>()
        // Fills the map passed to the constructor, keyed by the event_id column.
        CallbackDispatcher(metadata, 0).apply(rows)
        // Worked example: rows (1,a), (1,b) and (2,c) give {1: {a, b}, 2: {c}}, compared by
        // metadata key.
        assertEquals(mapOf(1L to setOf("a", "b"), 2L to setOf("c")), metadata.mapValues { e -> e.value.map { it.key }.toSet() })

        // dropped counts are recorded as too old, per log source
        val store = EventStore()
        val dropped = MatrixCursor(arrayOf("count", "log_source")).apply {
            // log_a appears twice, so the counts are summed per log source: 3 + 2 = 5 for log_a,
            // while log_b stays at 4.
            addRow(arrayOf<Any>(3, "log_a")); addRow(arrayOf<Any>(2, "log_a")); addRow(arrayOf<Any>(4, "log_b"))
        }
        DispatchingCallback(store, 0).apply(dropped)
        assertEquals(5L, store.droppedEvents(DroppedEvent.Reason.MESSAGE_TOO_OLD, "log_a"))
        assertEquals(4L, store.droppedEvents(DroppedEvent.Reason.MESSAGE_TOO_OLD, "log_b"))

        // client metrics reset: dropped rows go, the upload time is stamped from the store's clock
        store.clock = EventStore.Clock { 1234L }
        // In-memory database from a null path, closed by use. Its two tables hold the columns the
        // reset branch reads and writes.
        SQLiteDatabase.create(null).use { db ->
            db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)")
            db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT)")
            db.execSQL("INSERT INTO log_event_dropped VALUES ('log_a', 1, 5)")
            // The upload time starts at 0, so reading 1234 afterwards proves the branch wrote it.
            db.execSQL("INSERT INTO global_log_event_state VALUES (0)")
            // Branch 3 runs against the open database: it empties the dropped-event table and
            // stamps the upload time.
            CallbackDispatcher(store, 3).apply(db)
            db.rawQuery("SELECT COUNT(*) FROM log_event_dropped", null).use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
            db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state", null)
                .use { it.moveToFirst(); assertEquals(1234L, it.getLong(0)) }
        }
    }

    @Test
    fun pushTagsAndRegistrationResults() {
        var finished = 0
        // pending is set so the result counts as an outstanding load. finish is overridden to
        // count how often the loader is completed.
        val loader = object : sync.TagsLoader() { override fun finish() { finished++ } }.apply { pending = true }
        val tags = api.Response().apply { items.add("tag") }
        // Branch 7 stores the received tags, marks them loaded, leaves the missing flag clear and
        // calls finish once.
        ActionHandler(loader, 7).onResult(results.Result.success<api.Response, Exception>(tags))
        assertSame(tags, loader.tags)
        assertTrue(loader.tagsLoaded && !loader.deviceMissing.get())
        assertEquals(1, finished)

        // the server's "Device not found" marks the device missing; another error does not
        val other = object : sync.TagsLoader() { override fun finish() {} }
        // Both failures go to the same loader, so the assertion after the loop checks their
        // combined effect: the flag is set and the tags stay unloaded.
        for (code in listOf(500, 210)) ActionHandler(other, 7).onResult(results.Result.failure<api.Response, Exception>(
            net.RequestError("""{"status_code":$code,"status_message":"Device not found"}""")))
        assertTrue(other.deviceMissing.get() && !other.tagsLoaded)

        // a successful registration clears the flag
        val registrar = sync.DeviceRegistrar().apply { deviceMissing.set(true) }
        // Branch 0 with a registrar treats a success result as a completed registration.
        ActionHandler(registrar, 0).onResult(results.Result.success<Any, Exception>("ok"))
        assertFalse(registrar.deviceMissing.get())
    }

    @Test
    fun messagingSyncsPendingTopicsOnlyWithAutoInit() {
        val messaging = FirebaseMessaging.getInstance()
        // One pending topic operation is queued so each case can show whether a sync consumed it.
        val subscriber = TopicsSubscriber().apply { store.addTopicOperation("S!news") }
        // Sets the two flags, runs the success listener and returns the head of the queue; null
        // means a sync took the operation.
        fun pendingAfterInit(autoInit: Boolean, syncing: Boolean): String? {
            messaging.autoInit.isEnabled = autoInit
            subscriber.syncScheduledOrRunning = syncing
            // The task is already complete and the listener uses the direct executor, so it has
            // run before nextTopicOperation is read.
            Tasks.forResult(subscriber).addOnSuccessListener(direct, MultiCallback(messaging, 0))
            return subscriber.store.nextTopicOperation
        }
        try {
            // With auto-init off the operation stays queued. With auto-init on and a sync already
            // scheduled or running it also stays. Only auto-init on with no sync running starts a
            // sync that consumes it.
            assertEquals("S!news", pendingAfterInit(autoInit = false, syncing = false))
            assertEquals("S!news", pendingAfterInit(autoInit = true, syncing = true))
            assertNull(pendingAfterInit(autoInit = true, syncing = false))
        } finally {
            // Sets the singleton's auto-init flag back to enabled whatever the assertions did, so
            // later tests that use FirebaseMessaging see it on.
            messaging.autoInit.isEnabled = true
        }
    }

    @Test
    fun ruleFileCompletesItsTask() {
        var runs = 0
        // The post-execute hook counts runs, so the test can show the callback completes the task
        // exactly once.
        val task = ModelManager.TaskHandler("MTML_APP_EVENT_PREDICTION", "asset", null, 1, null).setOnPostExecute { runs++ }
        // The file is never created here; the assertions check only that this File object reaches
        // the task.
        val rules = File(app.filesDir, "MTML_APP_EVENT_PREDICTION_1_rule")
        // FileDownloadTask hands the downloaded (or cached) rule file to the callback
        RuleFileCallback(task, null).onComplete(rules)
        assertSame(rules, task.ruleFile)
        assertEquals(1, runs)
    }
}
