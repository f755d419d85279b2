// Stand-in for the push SDK (not served): what the SDK's services share: the request queue and the preferences
// holding the remote config and when the last request succeeded.
package data;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import request.RequestQueue;

public class ServiceContext {
    public static class RemoteConfig {
        public final JSONObject values = new JSONObject();

        /** Takes over every key of json. */
        public synchronized void update(JSONObject json) {
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                try {
                    values.put(key, json.get(key));
                } catch (JSONException e) {
                    // a key of json always has a value
                }
            }
        }
    }

    public static class LongPreference {
        private long value;

        public synchronized void set(long value) {
            this.value = value;
        }

        public synchronized long get() {
            return value;
        }
    }

    public static class Preferences {
        public final RemoteConfig remoteConfig = new RemoteConfig();
        public final LongPreference lastSuccessTime = new LongPreference();
    }

    public RequestQueue requestQueue;
    public final Preferences preferences = new Preferences();
}
