/*
 * Two detector modes; ImageOptions records which one a segmenter was given.
 */
package app.core;

public enum DetectorMode {
    STREAM,
    SINGLE_IMAGE
}
