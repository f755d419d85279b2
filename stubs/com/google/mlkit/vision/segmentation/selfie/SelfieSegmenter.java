// Stand-in for ML Kit's selfie segmenter (com.google.mlkit:segmentation-selfie, Google Maven only;
// the real one runs a bundled model). This one works out the mask from the picture's own pixels:
// the background is taken to be the colour found along the border (the median of the border pixels
// per channel), and each pixel's foreground confidence grows with its colour distance from it.
// Transparent pixels are background. The mask has the size of the input bitmap.
package com.google.mlkit.vision.segmentation.selfie;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.SegmentationMask;
import com.google.mlkit.vision.segmentation.Segmenter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class SelfieSegmenter implements Segmenter {
    /** Colour distances (0..1 of the RGB cube's diagonal) below LOW are background, above HIGH foreground. */
    private static final float LOW = 0.08f;
    private static final float HIGH = 0.25f;

    /**
     * The options are stored but never read, so detector mode, smoothing ratio and the raw-size
     * flag change nothing here, unlike ML Kit, where STREAM_MODE smooths the mask across frames
     * and enableRawSizeMask returns the model's own output size.
     */
    private final SelfieSegmenterOptions options;
    private boolean closed;

    public SelfieSegmenter(@NonNull SelfieSegmenterOptions options) {
        this.options = options;
    }

    @NonNull
    @Override
    public Task<SegmentationMask> process(@NonNull InputImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("This segmenter is already closed"));
        }
        try {
            // The mask is computed on the calling thread and handed back as an already completed
            // task, unlike ML Kit, which runs the model on a background executor.
            return Tasks.forResult(segment(image.getBitmapInternal()));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    static SegmentationMask segment(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int background = borderColor(pixels, width, height);
        int br = Color.red(background), bg = Color.green(background), bb = Color.blue(background);
        float diagonal = (float) Math.sqrt(3 * 255 * 255);
        ByteBuffer buffer = ByteBuffer.allocateDirect(pixels.length * 4).order(ByteOrder.nativeOrder());
        for (int pixel : pixels) {
            float confidence = 0f;
            if (Color.alpha(pixel) > 0) {
                int dr = Color.red(pixel) - br, dg = Color.green(pixel) - bg, db = Color.blue(pixel) - bb;
                float distance = (float) Math.sqrt(dr * dr + dg * dg + db * db) / diagonal;
                confidence = Math.max(0f, Math.min(1f, (distance - LOW) / (HIGH - LOW)));
            }
            buffer.putFloat(confidence);
        }
        buffer.rewind();
        return new SegmentationMask(buffer, width, height);
    }

    /** The median of the border pixels, channel by channel. */
    private static int borderColor(int[] pixels, int width, int height) {
        int count = height > 1 ? 2 * width + 2 * Math.max(0, height - 2) : width;
        int[] r = new int[count], g = new int[count], b = new int[count];
        int n = 0;
        for (int y = 0; y < height; y++) {
            boolean edgeRow = y == 0 || y == height - 1;
            for (int x = 0; x < width; x++) {
                if (edgeRow || x == 0 || x == width - 1) {
                    int p = pixels[y * width + x];
                    r[n] = Color.red(p);
                    g[n] = Color.green(p);
                    b[n] = Color.blue(p);
                    n++;
                }
                if (!edgeRow && x == 0 && width > 1) {
                    x = width - 2;
                }
            }
        }
        return Color.rgb(median(r, n), median(g, n), median(b, n));
    }

    private static int median(int[] values, int n) {
        Arrays.sort(values, 0, n);
        return values[n / 2];
    }

    @Override
    public void close() {
        closed = true;
    }
}
