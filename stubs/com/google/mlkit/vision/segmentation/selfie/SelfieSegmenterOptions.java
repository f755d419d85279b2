// Stand-in for ML Kit's SelfieSegmenterOptions (com.google.mlkit:segmentation-selfie, Google Maven only).
package com.google.mlkit.vision.segmentation.selfie;

import androidx.annotation.NonNull;

public class SelfieSegmenterOptions {
    public static final int STREAM_MODE = 1;
    public static final int SINGLE_IMAGE_MODE = 2;

    private final int detectorMode;
    private final float streamModeSmoothingRatio;
    private final boolean rawSizeMask;

    private SelfieSegmenterOptions(Builder builder) {
        detectorMode = builder.detectorMode;
        streamModeSmoothingRatio = builder.streamModeSmoothingRatio;
        rawSizeMask = builder.rawSizeMask;
    }

    public int getDetectorMode() {
        return detectorMode;
    }

    public float getStreamModeSmoothingRatio() {
        return streamModeSmoothingRatio;
    }

    public boolean isRawSizeMaskEnabled() {
        return rawSizeMask;
    }

    public static class Builder {
        private int detectorMode = STREAM_MODE;
        private float streamModeSmoothingRatio = 0.7f;
        private boolean rawSizeMask;

        @NonNull
        public Builder setDetectorMode(int detectorMode) {
            this.detectorMode = detectorMode;
            return this;
        }

        @NonNull
        public Builder setStreamModeSmoothingRatio(float ratio) {
            if (ratio < 0f || ratio > 1f) {
                throw new IllegalArgumentException("Stream mode smoothing ratio should be in range [0.0f, 1.0f].");
            }
            this.streamModeSmoothingRatio = ratio;
            return this;
        }

        @NonNull
        public Builder enableRawSizeMask() {
            this.rawSizeMask = true;
            return this;
        }

        @NonNull
        public SelfieSegmenterOptions build() {
            return new SelfieSegmenterOptions(this);
        }
    }
}
