// Stand-in for the push SDK (not served): a call of the push server API: a method and its params.
package network;

import org.json.JSONException;
import org.json.JSONObject;

public interface ApiCall {
    String getMethod();

    void buildParams(JSONObject params) throws JSONException;
}
