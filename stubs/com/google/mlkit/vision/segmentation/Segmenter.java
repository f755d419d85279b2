// Stand-in for ML Kit's Segmenter (com.google.mlkit:segmentation-selfie, Google Maven only).
package com.google.mlkit.vision.segmentation;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

public interface Segmenter extends Closeable {
    @NonNull
    Task<SegmentationMask> process(@NonNull InputImage image);

    @Override
    void close();
}
