// Stand-in for datatransport (transport-runtime / transport-backend-cct, Google Maven only; as ActionHandler names it): writes a request body as JSON.
package json;

import java.io.IOException;
import java.io.Writer;

import encoders.EncodingException;

public class JsonDataEncoder {
    public void encode(Object body, Writer writer) throws IOException, EncodingException {
        writer.write(body instanceof org.json.JSONObject ? body.toString() : org.json.JSONObject.quote(String.valueOf(body)));
        writer.flush();
    }
}
