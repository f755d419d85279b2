// Stand-in for ML Kit's Segmentation entry point (com.google.mlkit:segmentation-selfie, Google Maven
// only): the client it gives computes the mask from the picture itself (see SelfieSegmenter).
package com.google.mlkit.vision.segmentation;

import androidx.annotation.NonNull;

import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenter;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

public final class Segmentation {
    private Segmentation() {
    }

    @NonNull
    public static Segmenter getClient(@NonNull SelfieSegmenterOptions options) {
        return new SelfieSegmenter(options);
    }
}
