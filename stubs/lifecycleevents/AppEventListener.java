// Stand-in for a push SDK's app-lifecycle event hook (not served; the SDK is not known for sure):
// told of events such as ScreenOpened, ApplicationOpened and ApplicationClosed.
package lifecycleevents;

public interface AppEventListener {
    void onEvent(String event, String data);
}
