// Stand-in for the push SDK (not served): reads parts of a push payload.
package notification;

import android.os.Bundle;
import android.text.TextUtils;

public final class EventUtils {
    public static final String RICH_MEDIA = "richMedia";

    private EventUtils() {
    }

    /** The rich-media descriptor of the payload, or null when it has none. */
    public static String extractRichMedia(Bundle source) {
        String richMedia = source == null ? null : source.getString(RICH_MEDIA);
        return TextUtils.isEmpty(richMedia) ? null : richMedia;
    }
}
