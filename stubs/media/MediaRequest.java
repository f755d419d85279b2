// Stand-in for the push SDK (not served): an in-app / rich-media page: its code, where to get it, its version.
package media;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

import errors.MediaException;

public class MediaRequest {
    public final String code;
    public final String url;
    public final String hash;
    public final long version;
    public final int layout;
    public final String tag;
    public final boolean required;
    public final int priority;
    public final String body;
    public final String gdpr;

    public MediaRequest(String code, String url, String hash, long version, int layout, String tag,
            boolean required, int priority, String body, String gdpr) {
        this.code = code;
        this.url = url;
        this.hash = hash;
        this.version = version;
        this.layout = layout;
        this.tag = tag;
        this.required = required;
        this.priority = priority;
        this.body = body;
        this.gdpr = gdpr;
    }

    /**
     * Reads a rich-media descriptor: JSON {"code", "url", "version"} or the bare page code.
     */
    public static MediaRequest parse(String richMedia) throws MediaException {
        if (TextUtils.isEmpty(richMedia) || TextUtils.isEmpty(richMedia.trim())) {
            throw new MediaException("Empty rich media");
        }
        String text = richMedia.trim();
        if (!text.startsWith("{")) {
            return new MediaRequest(text, null, null, 0L, 0, text, false, 0, null, null);
        }
        try {
            JSONObject json = new JSONObject(text);
            String code = json.getString("code");
            return new MediaRequest(code, json.optString("url", null), null, json.optLong("version"), 0,
                    code, false, 0, null, null);
        } catch (JSONException e) {
            throw new MediaException("Invalid rich media: " + e.getMessage());
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MediaRequest)) {
            return false;
        }
        MediaRequest other = (MediaRequest) o;
        return Objects.equals(code, other.code) && version == other.version;
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, version);
    }
}
