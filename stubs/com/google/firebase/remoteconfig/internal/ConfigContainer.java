// Stand-in for Remote Config's config container (firebase-config, Google Maven only): the fetched
// values and the A/B testing experiments that came with them.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigContainer {
    public final JSONObject configs;
    public final JSONArray abtExperiments;

    public ConfigContainer(JSONObject configs, JSONArray abtExperiments) {
        this.configs = configs;
        this.abtExperiments = abtExperiments;
    }
}
