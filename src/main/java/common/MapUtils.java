/*
 * Holds one static map-copy helper.
 */
package common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapUtils {
    private MapUtils() {}

    /** A read-only copy: later changes to the source do not show in it. */
    public static Map copyOf(Map map) {
        // Copies the entries into a HashMap, so the source's iteration order is lost and the keys
        // and values are shared.
        return Collections.unmodifiableMap(new HashMap<>(map));
    }
}
