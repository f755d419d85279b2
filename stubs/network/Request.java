// Stand-in for the push SDK (not served): a request to the push server API; its answer is read by processResponse.
package network;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Request<T> implements ApiCall {
    /** The params of this call. */
    public JSONObject getParams() throws JSONException {
        JSONObject params = new JSONObject();
        buildParams(params);
        return params;
    }

    /** Reads the answer; by default there is nothing to read. */
    public T processResponse(JSONObject response) throws JSONException {
        return null;
    }
}
