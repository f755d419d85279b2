/*
 * Contract for a named, suspending step that turns one Bitmap into another using a context and
 * options.
 */
package imagetransform

import android.graphics.Bitmap
import imagecontext.TransformContext
import imageoptions.TransformOptions

interface BitmapTransform {
    val name: String

    suspend fun transform(
        context: TransformContext,
        bitmap: Bitmap,
        options: TransformOptions
    ): Bitmap
}
