// Stand-in for the push SDK (not served): a push server response body.
package response;

import org.json.JSONObject;

public class Response {
    public final JSONObject body;

    public Response(JSONObject body) {
        this.body = body;
    }

    public JSONObject toJson() {
        return body;
    }
}
