/*
 * Turns a segmentation mask into a cut-out. After a delay, applyMask copies the loaded bitmap,
 * makes every pixel with low foreground confidence transparent, rotates the copy by the image's
 * EXIF orientation and posts it to mutableBitmap. It needs loadAndSegment to have stored
 * originalBitmap first; that pair's second value is read only for its EXIF data and is closed
 * here.
 */
package app.callback

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.LoadingFragmentViewModel
import com.google.mlkit.vision.segmentation.SegmentationMask
import kotlinx.coroutines.delay

suspend fun applyMask(
    viewModel: LoadingFragmentViewModel,
    segmentationMask: SegmentationMask,
) {
    // This is a suspend delay, so cancelling the scope during these 1.5 s ends the call before
    // anything is posted.
    delay(1500)
    val original = viewModel.originalBitmap.first

    val mask = segmentationMask.buffer
    val maskWidth = segmentationMask.width
    val maskHeight = segmentationMask.height

    // setPixel needs a mutable bitmap, so edits go to this copy and the original stays as loaded.
    val bitmap = original.copy(Bitmap.Config.ARGB_8888, true)

    // Clear every pixel whose background confidence is above the threshold
    for (y in 0 until maskHeight) {
        // The loops follow the mask's size, so the mask must be no wider or taller than the
        // bitmap, or setPixel throws.
        for (x in 0 until maskWidth) {

            // Each read advances the buffer by one float, so the row-major loop must match the
            // mask layout. One minus the foreground confidence gives a background score: a
            // confidence of 0.6 gives 0.4, which is above 0.30, so that pixel is cleared.
            val maskValue = 1 - mask.float
            if (maskValue > 0.30) bitmap.setPixel(x, y, Color.TRANSPARENT)
        }
    }
    // Marks the copy as having alpha so the cleared pixels count as transparent when it is drawn
    // or compressed.
    bitmap.setHasAlpha(true)


    // Handle rotation if needed
    val final = kotlin.runCatching {
        // A null second value throws here, and runCatching then falls back to the unrotated
        // bitmap.
        val orientation =
            ExifInterface(viewModel.originalBitmap.second!!).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )
        // Only the three rotations are applied; other orientations keep the bitmap as is.
        when (orientation) {
            // A 90-degree turn swaps width and height, so a 400 by 300 copy becomes 300 by 400.
            // The true flag filters the resampled pixels.
            ExifInterface.ORIENTATION_ROTATE_90 -> Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply {
                postRotate(
                    90f
                )
            }, true)
            ExifInterface.ORIENTATION_ROTATE_180 -> Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply {
                postRotate(
                    180f
                )
            }, true)
            ExifInterface.ORIENTATION_ROTATE_270 -> Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply {
                postRotate(
                    270f
                )
            }, true)
            else -> bitmap
        }
    }
    // The second stream was read for its EXIF data alone.
    viewModel.originalBitmap.second?.close()
    // Posted, as this runs on a background dispatcher.
    final.onSuccess {
        viewModel.mutableBitmap.postValue(it)
    }

    final.onFailure {
        // Any failure in reading the orientation or rotating posts the masked but unrotated copy
        // instead.
        viewModel.mutableBitmap.postValue(bitmap)
    }
}
