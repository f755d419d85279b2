// Stand-in for a push SDK's event poster (not served; the SDK is not known for sure): posts named
// events with their attributes; here they are kept and logged.
package lifecycleevents;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventPoster {
    public final List<String> posted = new ArrayList<>();

    public static Map<String, Object> attributes(String eventName, String data) {
        Map<String, Object> attributes = new HashMap<>();
        if (data != null) {
            attributes.put("data", data);
        }
        return attributes;
    }

    public synchronized void post(String eventName, Map<String, Object> attributes) {
        posted.add(eventName);
        Log.i("EventPoster", eventName + " " + attributes);
    }
}
