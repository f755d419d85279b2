// Stand-in for the push SDK (not served): the router that sends SDK messages to the push server. The server is
// not there: this router answers in its place from its own state (the config it holds, empty
// until set).
package request;

import org.json.JSONException;
import org.json.JSONObject;

import data.Payload;
import response.Response;
import results.Result;

public class MessageRouter implements RequestQueue {
    public JSONObject config = new JSONObject();

    /** Sends the payload and waits for the answer (timeout 0: no limit). */
    public Result send(Payload payload, int timeout) {
        if (!"getConfig".equals(payload.method)) {
            return Result.failure(new IllegalArgumentException("Unknown method: " + payload.method));
        }
        try {
            return Result.success(new Response(new JSONObject(config.toString())));
        } catch (JSONException e) {
            return Result.failure(e);
        }
    }
}
