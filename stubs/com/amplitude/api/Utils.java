// Stand-in for Amplitude's Utils (com.amplitude:android-sdk, not served here).
package com.amplitude.api;

public final class Utils {
    private Utils() {}

    public static boolean isEmptyString(String s) {
        // Trims here, so blank text counts as empty; Amplitude's version checks only for null or
        // length zero.
        return s == null || s.trim().isEmpty();
    }
}
