package app.segmentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.mlkit.vision.segmentation.internal.SegmenterImpl
import common.ImageResult
import java.io.InputStream
import java.util.Objects
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class ProcessingRepository(val options: vb.a_2, val context: Context) : ImageRepository {

    /**
     * Suspends until the image is decoded. Errors from opening or decoding resume the caller with
     * that exception. The returned second stream belongs to the caller to close.
     */
    override suspend fun loadImage(imageUri: Uri): Pair<Bitmap, InputStream?> = suspendCoroutine { continuation ->
        val onLoaded = { bitmap: ImageResult<Bitmap>, stream: InputStream? ->
            when (bitmap) {
                is ImageResult.Success -> bitmap.data?.let { continuation.resume(Pair(it, stream)) }
                is ImageResult.Failure -> bitmap.throwable?.let { continuation.resumeWithException(it) }
            }
        }
        // The image is opened twice: one stream is decoded, the other is handed back to the caller.
        runCatching {
            val inputStream1 = context.contentResolver.openInputStream(imageUri)
            val inputStream2 = context.contentResolver.openInputStream(imageUri)
            // Decoding consumes the first stream, so the second is left unread from its start.
            val bitmap = BitmapFactory.decodeStream(inputStream1)
            Pair(bitmap, inputStream2)
        }.onSuccess {
            onLoaded(ImageResult.Success(it.first), it.second)
        }.onFailure {
            onLoaded(ImageResult.Failure(it), null)
        }
    }

    override suspend fun processImage(
        bitmap: Bitmap,
        callback: (ImageResult<tb.a_2>) -> Unit
    ) {
        Objects.requireNonNull(options, "SegmenterOptions can not be null.")
        val segmenter = SegmenterImpl(nb.i_2.c(), options)
        // Errors from building the input or from segmenting reach callback as Failure instead of
        // being thrown.
        val result: ImageResult<tb.a_2> = runCatching {
            val inputImage = pb.a_2.a(bitmap, 0)
            suspendCoroutine<tb.a_2> { cont ->
                segmenter.a(inputImage).c(ResultListener<tb.a_2>(cont))
            }
        }.map {
            ImageResult.Success(it)
        }.getOrElse {
            ImageResult.Failure(it)
        }
        callback(result)
    }
}
