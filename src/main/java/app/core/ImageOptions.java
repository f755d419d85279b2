/*
 * An immutable snapshot of a Builder: the constructor copies the three fields once, so later
 * changes to the builder do not alter a built object.
 */
package app.core;

/**
 * The segmenter options as logged: detector mode, stream smoothing ratio and whether the raw-size
 * mask is on.
 */
public final class ImageOptions {
    public final DetectorMode detectorMode;
    public final Float streamModeSmoothingRatio;
    public final Boolean rawSizeMaskEnabled;

    public ImageOptions(Builder builder) {
        this.detectorMode = builder.detectorMode;
        this.streamModeSmoothingRatio = builder.streamModeSmoothingRatio;
        this.rawSizeMaskEnabled = builder.rawSizeMaskEnabled;
    }

    /**
     * The fields are boxed and start null, so any option left unset stays null in the built
     * ImageOptions.
     */
    public static final class Builder {
        public DetectorMode detectorMode;
        public Float streamModeSmoothingRatio;
        public Boolean rawSizeMaskEnabled;
    }
}
