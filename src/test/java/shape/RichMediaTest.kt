/*
 * Robolectric tests of the rich-media push path: an Event goes into RichMediaListener, the page is
 * copied from a folder named after its code into FileStorage, and the Dispatcher shows it only
 * once a RichMediaEvent is posted on the EventBus. The tests share global state (Managers,
 * DeviceState.instance, Sdk.instance, ServiceLocator), so each assigns what the listener reads
 * before calling it. InAppMessageManager.isReady answers readiness and, while a download is
 * pending, waits for a DeployEvent.
 */
package shape

import android.os.Bundle
import app.inappmessaging.InAppMessageManager
import app.inappmessaging.RegisterUserRequest
import app.inappmessaging.TriggerInAppActionRequest
import app.notification.NotificationBuilderImpl
import data.LockScreenDatabase
import data.Managers
import data.ResourceDatabase
import data.Settings
import deploy.DeployEvent
import dispatch.Dispatcher
import download.MediaFetcher
import event.EventBus
import files.FileStorage
import locator.ServiceLocator
import media.MediaRequest
import notification.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import request.MessageRouter
import richmedia.ActionParams
import richmedia.RichMediaListener
import scheduling.Scheduler
import sdk.Sdk
import device.DeviceState
import state.EventTypes
import status.StatusUtil
import storage.MessageCacheImpl
import tracking.MetricsTracker
import java.io.File
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RichMediaTest {
    private val app = RuntimeEnvironment.getApplication()

    // C2: a forced rich-media push in the background is deployed, cached in SQLite and shown on RichMediaEvent
    @Test
    fun richMediaIsCachedAndPoppedLater() {
        // Rules are switched on here; the lock-screen test shows that with them off the listener
        // stores nothing.
        Managers.settings = Settings().apply { rules.enabled = true }
        Managers.resourceDatabase = ResourceDatabase(app)
        Managers.lockScreenDatabase = LockScreenDatabase(app)
        DeviceState.instance = DeviceState(app)
        val dispatcher = Dispatcher()
        Sdk.instance.dispatcher = dispatcher
        // The delay of 5 put into the router's config is expected later in the preferences' remote
        // config, so handling the event carries it over.
        Sdk.instance.serviceContext.requestQueue = MessageRouter().apply { config.put("delay", 5) }
        // The page folder and its index.html make up the fake server; MediaFetcher gets the parent
        // folder, so a page code maps to a subfolder of that name.
        val server = File(app.cacheDir, "server/PAGE-1").apply { mkdirs() }
        File(server, "index.html").writeText("<html/>")
        val storage = FileStorage(File(app.filesDir, "pages"))
        val cache = MessageCacheImpl()
        val manager = InAppMessageManager(null, cache, MediaFetcher(server.parentFile, storage, cache),
            Scheduler(), storage, MetricsTracker())
        ServiceLocator.register(manager, cache)

        val event = Event(Bundle().apply { putString("richMedia", "PAGE-1") }).apply {
            sound = "ding"; extras = """{"pw_force_show_rm":true}"""; enabled = true
        }
        RichMediaListener().onEvent(event)

        assertTrue(File(storage.getDirectory("PAGE-1"), "index.html").exists())
        assertTrue(manager.isReady(MediaRequest.parse("PAGE-1")))
        // MISSING has no folder on the fake server, so it cannot be ready.
        assertFalse(manager.isReady(MediaRequest.parse("MISSING")))
        assertEquals(5, Sdk.instance.serviceContext.preferences.remoteConfig.values.getInt("delay"))
        // poll() without a timeout returns null at once, so nothing may be shown before the
        // RichMediaEvent.
        assertNull(dispatcher.queue.shown.poll())

        EventBus.post(EventTypes.RichMediaEvent())
        // Waits up to five seconds for the show; if nothing comes, poll gives null and the !!
        // fails the test.
        val shown = dispatcher.queue.shown.poll(5, TimeUnit.SECONDS)!!
        assertEquals("PAGE-1", shown.richMedia)
        assertEquals("ding", shown.sound)
    }

    // C2: the server requests build their params; the notification builder builds a Notification
    @Test
    fun requestsAndNotificationAreBuilt() {
        val params = TriggerInAppActionRequest("PAGE-1").params
        assertEquals("show", params.getString("action"))
        assertEquals("PAGE-1", params.getString("code"))
        // Local time is UTC seconds plus the zone's raw offset in seconds: in UTC+2, rawOffset is
        // 7,200,000 ms, so 7200 is added; rawOffset leaves out daylight saving.
        assertEquals(params.getLong("timestampUTC") + TimeZone.getDefault().rawOffset / 1000,
            params.getLong("timestampCurrent"))
        val request = RegisterUserRequest("user-7")
        assertEquals("user-7", request.params.getString("userId"))
        var posted = 0
        EventBus.subscribe(ActionParams::class.java) { posted++ }
        // An empty JSON response is enough to post exactly one ActionParams to the subscriber.
        request.processResponse(org.json.JSONObject())
        assertEquals(1, posted)

        device.DeviceState.init(app)
        val notification = NotificationBuilderImpl(app, "push").setSmallIcon(-1)
            .setContentTitle("Title").setContentText("Text").build()
        // Notification.build stores the content title under the platform's android.title extra.
        assertEquals("Title", notification.extras.getCharSequence("android.title").toString())
    }

    // C2 rules: rules off stores nothing; a lock-screen push with the screen on waits in lockScreenResources
    @Test
    fun lockScreenPushIsStoredOnlyWhenRulesAreOn() {
        val settings = Settings()
        // The same Settings object stays in Managers, so enabling rules on it later is seen by the
        // listener without assigning it again.
        Managers.settings = settings
        Managers.lockScreenDatabase = LockScreenDatabase(app)
        DeviceState.instance = DeviceState(app)
        val event = Event(Bundle().apply { putString("richMedia", "PAGE-2") }).apply { lockScreen = true; sound = "s" }
        val listener = RichMediaListener()
        listener.onEvent(event)
        assertEquals(0, lockScreenRows())
        settings.rules.enabled = true
        listener.onEvent(event)
        assertEquals(1, lockScreenRows())
    }

    // C2 error path: a page whose download is pending and then fails is not ready
    @Test
    fun failedPendingDownloadIsNotReady() {
        val storage = FileStorage(File(app.filesDir, "pages2"))
        val cache = MessageCacheImpl()
        // This server folder is never created, so no page can be fetched from it.
        val fetcher = MediaFetcher(File(app.cacheDir, "empty"), storage, cache)
        val manager = InAppMessageManager(null, cache, fetcher, Scheduler(), storage, MetricsTracker())
        val message = MediaRequest.parse("PAGE-3")
        // Marking the page pending makes isReady wait for a DeployEvent instead of fetching.
        fetcher.pending.add(message)
        val waiting = java.util.concurrent.atomic.AtomicBoolean(true)
        // FAILED is posted every 20 ms until stopped, so one arrives after isReady starts
        // listening, whenever that happens.
        val server = Thread { while (waiting.get()) { Thread.sleep(20); EventBus.post(DeployEvent(StatusUtil.FAILED, message)) } }
        server.start()
        assertFalse(manager.isReady(message))
        waiting.set(false)
        server.join()
        // not pending and not on the server: the fetch finds nothing
        fetcher.pending.clear()
        assertFalse(manager.isReady(message))
    }

    private fun lockScreenRows(): Int =
        Managers.lockScreenDatabase.readableDatabase.query("lockScreenResources", null, null, null, null, null, null)
            .use { it.count }
}
