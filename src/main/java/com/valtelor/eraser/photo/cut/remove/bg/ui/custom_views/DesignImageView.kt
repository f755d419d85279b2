/*
 * Composites a cut-out bitmap over a solid, gradient or image background, with a watermark and a
 * close icon near its bottom-right corner. setImage stores the cut-out, and each background setter
 * does nothing until it has run. Each setter also clears outputMode and asks for a redraw. onDraw
 * centres the cut-out horizontally using the size recorded in onSizeChanged, with its top fixed at
 * 0. getOutput switches outputMode on so drawing starts at x 0 without the close icon, then draws
 * into a bitmap of the cut-out's size. A finger lifted near the watermark calls onCloseListener.
 */
package com.valtelor.eraser.photo.cut.remove.bg.ui.custom_views

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.valtelor.eraser.photo.cut.remove.bg.R
import kotlin.math.max
import kotlin.math.roundToInt

class DesignImageView(context: Context, attributeSet: AttributeSet?) :
    AppCompatImageView(context, attributeSet) {

    /**
     * Fills the area behind the cut-out. Colour 0 is fully transparent until a background setter
     * runs.
     */
    private val backgroundPaint = Paint().apply {
        color = DEFAULT_VALUE
    }

    /**
     * When false, onDraw draws neither the watermark nor the close icon.
     */
    var watermarkVisible = true

    private val watermarkBitmap: Bitmap
    private val closeIconBitmap: Bitmap

    /**
     * An image background already cropped to the cut-out's exact size. It is null for solid and
     * gradient backgrounds.
     */
    private var backgroundBitmap: Bitmap? = null

    /**
     * The cut-out as drawn. onDraw, touch handling and the setters check that it is initialized,
     * but getOutput does not, so setImage must run before getOutput.
     */
    private lateinit var bitmap: Bitmap

    /**
     * True only while getOutput draws: drawing starts at x 0 instead of the centred left edge, and
     * the close icon is left out.
     */
    private var outputMode = false

    /** True once a cut-out is on the canvas and laid out. */
    @JvmField
    var isReady = false

    /**
     * Puts [image] on the canvas, scaled down to fit the laid-out view, then calls [onReady].
     */
    fun setImage(image: Bitmap, onReady: () -> Unit) {
        // Scales the image to fit the view, never up. Example: a 1080x1500 view and a 2160x1000
        // image give min(1, 0.5, 1.5) = 0.5, so the image becomes 1080x500. Before the first
        // layout both sizes are 0, so the image is kept as is.
        val scale = if (viewWidth > 0 && viewHeight > 0) {
            minOf(1f, viewWidth / image.width.toFloat(), viewHeight / image.height.toFloat())
        } else {
            1f
        }
        bitmap = if (scale < 1f) {
            // max(1, …) keeps each side at least 1 px, since a zero-sized bitmap cannot be
            // created.
            Bitmap.createScaledBitmap(image, max(1, (image.width * scale).roundToInt()), max(1, (image.height * scale).roundToInt()), true)
        } else {
            image
        }
        outputMode = false
        isReady = true
        postInvalidate()
        // onReady runs right away, before the scheduled redraw has happened.
        onReady()
    }

    init {
        // The watermark is scaled to 100dp wide, with its height kept in proportion. Example: at
        // density 3, a 400x100 source becomes 300x75. filter = false means no smoothing.
        val originalBitmap = BitmapFactory.decodeResource(
            /* res = */ context.resources,
            /* id = */ R.drawable.ic_watermark,
        )
        val targetWidth = (100 * Resources.getSystem().displayMetrics.density).toInt()
        val aspectRatio = originalBitmap.width.toFloat() / originalBitmap.height.toFloat()
        watermarkBitmap = Bitmap.createScaledBitmap(
            /* src = */ originalBitmap,
            /* dstWidth = */ targetWidth,
            /* dstHeight = */ (targetWidth / aspectRatio).roundToInt(),
            /* filter = */ false
        )

        // The close icon is drawn into an ARGB bitmap at its intrinsic size so onDraw can draw it
        // like the watermark. This needs a drawable with a positive intrinsic size, or
        // createBitmap throws.
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_close_circle)!!

        val bitmap = Bitmap.createBitmap(
            /* width = */ drawable.intrinsicWidth,
            /* height = */ drawable.intrinsicHeight,
            /* config = */ Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        closeIconBitmap = bitmap
    }

    private fun getBitmapLeft(): Float {
        // Centres horizontally. Example: view 1080, bitmap 800 gives 140.
        return ((viewWidth - bitmap.width) / 2f)
    }

    private fun getBitmapTop(): Float {
        return ((viewHeight - bitmap.height) / 2f)
    }

    private fun getBitmapRight(): Float {
        return bitmap.width + getBitmapLeft()
    }

    private fun getBitmapBottom(): Float {
        // The bottom is just the bitmap height because the top is always 0. The cut-out sits at
        // the top of the view and is not centred vertically.
        return bitmap.height.toFloat()
    }

    /**
     * Set only in onSizeChanged, so both are 0 until the first layout.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        viewWidth = w
        viewHeight = h
    }

    var onCloseListener: () -> Unit = {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(/* canvas = */ canvas)

        if (::bitmap.isInitialized) {
            // In output mode the rectangle's right edge is still getBitmapRight(). The output
            // canvas is only bitmap.width wide, so anything past that is clipped.
            canvas.drawRect(
                /* left = */
                if (outputMode) {
                    0f
                } else {
                    getBitmapLeft()
                },
                /* top = */
                DEFAULT_VALUE.toFloat(),
                /* right = */
                getBitmapRight(),
                /* bottom = */
                getBitmapBottom(),
                /* paint = */
                backgroundPaint
            )

            // The background image and the cut-out share the same left and top, and both have the
            // cut-out's size, so they line up pixel for pixel.
            backgroundBitmap?.let { backgroundBitmap ->
                canvas.drawBitmap(
                    /* bitmap = */
                    backgroundBitmap,
                    /* left = */
                    if (outputMode) {
                        0f
                    } else {
                        getBitmapLeft()
                    },
                    /* top = */
                    DEFAULT_VALUE.toFloat(),
                    /* paint = */
                    null
                )
            }
            canvas.drawBitmap(
                /* bitmap = */
                bitmap,
                /* left = */
                if (outputMode) {
                    0f
                } else {
                    getBitmapLeft()
                },
                /* top = */
                DEFAULT_VALUE.toFloat(),
                /* paint = */
                null
            )

            if (watermarkVisible && !outputMode) {
                // The close icon sits 20dp in from the right edge, with its top at bitmap height −
                // watermark height − 30dp. Example: density 2, an 800x600 bitmap at left 140, a
                // 48px icon and a 200x50 watermark give x = 940−48−40 = 852 and y = 600−50−60 =
                // 490.
                canvas.drawBitmap(
                    /* bitmap = */
                    closeIconBitmap,
                   /* left = */
                    ((if (outputMode) {
                        bitmap.width.toFloat()
                    } else {
                        getBitmapRight()
                    }) - closeIconBitmap.width - (20 * Resources.getSystem().displayMetrics.density).toInt()),
                    /* top = */
                    bitmap.height.toFloat() - watermarkBitmap.height - (30 * Resources.getSystem().displayMetrics.density).toInt(),
                    /* paint = */
                    null
                )
            }

            if (watermarkVisible) {
                // The watermark sits left of the close icon, with its top level with the icon.
                // Using the same numbers: x = 940−200−60−48 = 632, so it ends at 832, 20px (10dp)
                // before the icon.
                canvas.drawBitmap(
                    /* bitmap = */
                    watermarkBitmap,
                    /* left = */
                    ((if (outputMode) {
                        bitmap.width.toFloat()
                    } else {
                        getBitmapRight()
                    }) - watermarkBitmap.width - (30 * Resources.getSystem().displayMetrics.density).toInt() - closeIconBitmap.width),
                    /* top = */
                    bitmap.height - watermarkBitmap.height - (30 * Resources.getSystem().displayMetrics.density).toInt().toFloat(),
                    /* paint = */
                    null
                )
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // nothing is drawn (and nothing can be tapped) before a bitmap is set
                if (!::bitmap.isInitialized) return true
                // Only a finger lifted (ACTION_UP) is tested. This top and left match the
                // watermark's drawn position, not the icon's.
                val closeIconTop = (bitmap.height.toFloat()
                        - watermarkBitmap.height
                        - (30 * Resources.getSystem().displayMetrics.density).toInt())

                val closeIconLeft = ((if (outputMode) {
                    bitmap.width.toFloat()
                } else {
                    getBitmapRight()
                }) - watermarkBitmap.width - (30 * Resources.getSystem().displayMetrics.density).toInt() - closeIconBitmap.width)

                // Tap area spans the watermark and close icon, padded by 20dp on each side
                if (closeIconTop - (20 * Resources.getSystem().displayMetrics.density).toInt() <= event.y
                    && event.y <= closeIconTop + watermarkBitmap.height + (20 * Resources.getSystem().displayMetrics.density).toInt()
                    && closeIconLeft - (20 * Resources.getSystem().displayMetrics.density).toInt() <= event.x
                    && event.x <= closeIconLeft + watermarkBitmap.width + closeIconBitmap.width + (20 * Resources.getSystem().displayMetrics.density).toInt()
                ) {
                    onCloseListener()
                }
            }
        }

        // Every event is consumed, and super is never called, so onTouchEvent and click listeners
        // never run.
        return true
    }

    /**
     * Centre-crops the image to the cut-out: the larger ratio makes it cover both sides. Example:
     * cut-out 800x600, image 1000x1000 gives scale max(0.8, 0.6) = 0.8, so it becomes 800x800 at
     * top −100, and 100px is cut off at the top and at the bottom.
     */
    fun setBackgroundImage(bitmap: Bitmap) {
        if (this::bitmap.isInitialized) {
            val bitmapHeight = this.bitmap.height
            val bitmapWidth = this.bitmap.width

            val backgroundImageWidth = bitmap.width
            val backgroundImageHeight = bitmap.height

            val scale = max(
                /* a = */ bitmapWidth / backgroundImageWidth.toFloat(),
                /* b = */ bitmapHeight / backgroundImageHeight.toFloat()
            )

            val scaledWidth = backgroundImageWidth * scale
            val scaledHeight = backgroundImageHeight * scale

            val newLeft = (bitmapWidth - scaledWidth) / 2f
            val newTop = (bitmapHeight - scaledHeight) / 2f

            val scaledDestinationRect = RectF(
                /* left = */ newLeft,
                /* top = */ newTop,
                /* right = */ newLeft + scaledWidth,
                /* bottom = */ newTop + scaledHeight
            )

            backgroundBitmap =
                Bitmap.createBitmap(bitmapWidth, bitmapHeight, bitmap.config).also {
                    Canvas(it).drawBitmap(
                        /* bitmap = */ bitmap,
                        /* src = */ null,
                        /* dst = */ scaledDestinationRect,
                        /* paint = */ null
                    )
                }

            outputMode = false
            postInvalidate()
        }
    }

    fun setGradientBackgroundColor(colors: IntArray) {
        if (::bitmap.isInitialized) {
            // Clearing backgroundBitmap lets the gradient rectangle show through.
            backgroundBitmap = null
            outputMode = false
            // With a shader set, only this colour's opaque alpha is used; the gradient supplies
            // the RGB.
            backgroundPaint.color = Color.GRAY
            // Runs diagonally from (0, 0) to (200, bitmap height) and clamps beyond that. With
            // null positions the colours are spaced evenly, and LinearGradient needs at least two
            // colours.
            backgroundPaint.shader = LinearGradient(
                DEFAULT_VALUE * 1f,
                DEFAULT_VALUE * 1f,
                200f,
                DEFAULT_VALUE * 1f + bitmap.height,
                colors,
                null,
                Shader.TileMode.CLAMP
            )
            postInvalidate()
        }
    }

    fun setSolidBackgroundColor(color: Int) {
        if (::bitmap.isInitialized) {
            backgroundBitmap = null
            outputMode = false
            backgroundPaint.color = color
            // Removing the shader lets the plain colour fill the rectangle.
            backgroundPaint.shader = null
            postInvalidate()
        }
    }

    /**
     * The result always has the bitmap's own size; the screen goes back to drawing centred.
     */
    fun getOutput(): Bitmap {
        outputMode = true
        // The output always has the cut-out's size, not the view's size.
        val outputBitmap = Bitmap.createBitmap(
            /* width = */ bitmap.width,
            /* height = */ bitmap.height,
            /* config = */ Bitmap.Config.ARGB_8888
        )
        draw(Canvas(outputBitmap))
        // Reset right after drawing, so the next on-screen draw is centred again.
        outputMode = false
        return outputBitmap
    }

    companion object {
        /**
         * Serves as both the top coordinate of every drawn layer and the initial transparent
         * colour.
         */
        const val DEFAULT_VALUE = 0
    }
}
