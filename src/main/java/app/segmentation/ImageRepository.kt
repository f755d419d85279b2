/*
 * Declares two suspend operations: loading a URI as a bitmap plus a stream, and segmenting a
 * bitmap with a callback result.
 */
package app.segmentation

import android.graphics.Bitmap
import android.net.Uri
import com.google.mlkit.vision.segmentation.SegmentationMask
import common.ImageResult
import java.io.InputStream

interface ImageRepository {
    suspend fun loadImage(imageUri: Uri): Pair<Bitmap, InputStream?>
    suspend fun processImage(
        bitmap: Bitmap, callback: (ImageResult<SegmentationMask>) -> Unit
    )
}
