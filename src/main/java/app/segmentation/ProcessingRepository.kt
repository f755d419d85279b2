/*
 * Implements ImageRepository by decoding an image from a content URI into a bitmap and running ML
 * Kit selfie segmentation on a bitmap. Both methods wrap callback-style work in suspendCoroutine
 * so that callers can simply suspend. Segmentation results reach the caller through the callback
 * as an ImageResult success or failure, after the segmenter has been closed.
 */
package app.segmentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.Segmentation
import com.google.mlkit.vision.segmentation.SegmentationMask
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions
import common.ImageResult
import java.io.IOException
import java.io.InputStream
import java.util.Objects
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class ProcessingRepository(val options: SelfieSegmenterOptions, val context: Context) : ImageRepository {

    /**
     * Suspends until onLoaded resumes the continuation, and the caller is responsible for closing
     * the returned stream.
     */
    override suspend fun loadImage(imageUri: Uri): Pair<Bitmap, InputStream?> = suspendCoroutine { continuation ->
        val onLoaded = { result: ImageResult<Bitmap>, stream: InputStream? ->
            when (result) {
                // A stream that can't be decoded gives no bitmap: the second stream is closed and
                // that is reported as an error.
                is ImageResult.Success -> result.data?.let { continuation.resume(Pair(it, stream)) }
                    ?: continuation.resumeWithException(IOException("Can't decode $imageUri").also { stream?.close() })
                is ImageResult.Failure -> result.throwable?.let { continuation.resumeWithException(it) }
            }
        }
        // The image is opened twice: one stream is decoded, the other is handed back to the caller.
        runCatching {
            val decodedStream = context.contentResolver.openInputStream(imageUri)
            val returnedStream = context.contentResolver.openInputStream(imageUri)
            // use closes the decoded stream even if decoding throws, while returnedStream is left
            // open for the caller.
            val bitmap = decodedStream.use { BitmapFactory.decodeStream(it) }
            Pair(bitmap, returnedStream)
        }.onSuccess {
            onLoaded(ImageResult.Success(it.first), it.second)
        }.onFailure {
            // An exception from opening or decoding resumes the coroutine with that exception, and
            // no stream is passed on.
            onLoaded(ImageResult.Failure(it), null)
        }
    }

    override suspend fun processImage(
        bitmap: Bitmap,
        callback: (ImageResult<SegmentationMask>) -> Unit
    ) {
        Objects.requireNonNull(options, "SegmenterOptions can not be null.")
        // A new segmenter client is created for each call and is closed below once the result is
        // known.
        val segmenter = Segmentation.getClient(options)
        val result: ImageResult<SegmentationMask> = runCatching {
            // A rotation of 0 tells ML Kit that the bitmap is already upright.
            val inputImage = InputImage.fromBitmap(bitmap, 0)
            // Suspends until ResultListener resumes with the mask or an exception, and runCatching
            // turns any thrown exception into a Failure.
            suspendCoroutine<SegmentationMask> { cont ->
                segmenter.process(inputImage).addOnCompleteListener(ResultListener<SegmentationMask>(cont))
            }
        }.map {
            ImageResult.Success(it)
        }.getOrElse {
            ImageResult.Failure(it)
        }
        segmenter.close()
        // The result is delivered through the callback rather than returned, and only after close
        // has run.
        callback(result)
    }
}
