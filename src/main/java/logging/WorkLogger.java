/*
 * Non-instantiable static utility that builds prefixed log tags.
 */
package logging;

/**
 * Log tags of the background-work classes.
 */
public final class WorkLogger {
    private static final int MAX_TAG_LENGTH = 23;
    private static final String TAG_PREFIX = "WM-";

    private WorkLogger() {}

    /** The tag with the "WM-" prefix, cut to the 23 characters Android allows. */
    public static String createTag(String tag) {
        StringBuilder builder = new StringBuilder(MAX_TAG_LENGTH);
        builder.append(TAG_PREFIX);
        // After the 3-character prefix 20 remain: a 24-character name keeps its first 20, giving
        // 23 in total; shorter names pass whole.
        builder.append(tag.length() >= MAX_TAG_LENGTH - TAG_PREFIX.length() ? tag.substring(0, MAX_TAG_LENGTH - TAG_PREFIX.length()) : tag);
        return builder.toString();
    }
}
