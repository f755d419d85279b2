// Stand-in for datatransport (transport-runtime / transport-backend-cct, Google Maven only; as ActionHandler names it): reads the server's JSON reply ({"nextRequestWaitMillis": n}).
package model;

import java.io.BufferedReader;
import java.io.IOException;

public final class ResponseParser {
    private ResponseParser() {
    }

    public static Object parse(BufferedReader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        for (String line; (line = reader.readLine()) != null; ) text.append(line);
        try {
            return new ParsedResponse(new org.json.JSONObject(text.toString()).optLong("nextRequestWaitMillis", 0L));
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }
}
