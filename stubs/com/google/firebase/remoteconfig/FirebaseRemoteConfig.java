// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): serves
// the defaults of remote_config_defaults.properties (class path) and setDefaultsAsync; a fetch
// completes at once and activates them.
package com.google.firebase.remoteconfig;

import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    /** The fetched-configs cache and A/B testing, which an activation updates (none here). */
    public ConfigCacheClient fetchedConfigsCache;
    /** The activated-configs cache and the executor an activation runs on. */
    public ConfigCacheClient activatedConfigsCache;
    /**
     * Runs tasks on the calling thread; Remote Config runs activation on a background executor.
     */
    public java.util.concurrent.Executor executor = Runnable::run;
    public FirebaseABTesting firebaseAbt;

    /** Each experiment object of the array as a map of its string values. */
    public static List<Map<String, String>> toExperimentInfoMaps(JSONArray experiments) throws JSONException {
        List<Map<String, String>> maps = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = experiment.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            maps.add(map);
        }
        return maps;
    }

    private FirebaseRemoteConfig() {
        Properties properties = new Properties();
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("/remote_config_defaults.properties")) {
            if (in != null) properties.load(in);
        } catch (IOException e) {
            Log.w("FirebaseRemoteConfig", "Could not read the defaults", e);
        }
        for (String key : properties.stringPropertyNames()) defaults.put(key, properties.getProperty(key));
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        // Values are merged into the defaults already held; Remote Config's setDefaultsAsync
        // replaces all earlier defaults with the map.
        for (Map.Entry<String, Object> e : values.entrySet()) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    /** No server here: the fetched values are the defaults, activated at once. */
    public synchronized Task<Boolean> fetchAndActivate() {
        boolean changed = !active.equals(defaults);
        active.clear();
        active.putAll(defaults);
        Log.i("FirebaseRemoteConfig", "fetchAndActivate " + active);
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim();
        // Accepts true, 1, yes and on; Remote Config also takes t and y as true.
        return value.equalsIgnoreCase("true") || value.equals("1") || value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
