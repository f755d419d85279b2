/*
 * Maps a mode id to its name by array index. For example, 2 gives SUBTRACT, and 7 or -1 give
 * UNKNOWN(7) or UNKNOWN(-1).
 */
package util;

/** Names of the merge-paths modes, by their int id. */
public final class StringHelper {
    private static final String[] MODES = {"MERGE", "ADD", "SUBTRACT", "INTERSECT", "EXCLUDE_INTERSECTIONS"};

    private StringHelper() {
    }

    public static String modeName(int mode) {
        return mode >= 0 && mode < MODES.length ? MODES[mode] : "UNKNOWN(" + mode + ")";
    }
}
