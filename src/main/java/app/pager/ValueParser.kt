/*
 * Declares how one typed value is read from an android.util.JsonReader with a length scale
 * applied. jsonToPoint picks the array or object form from the next token and consumes the whole
 * value, leaving the reader at whatever follows it.
 */
package app.pager

import android.graphics.PointF
import android.util.JsonReader
import android.util.JsonToken

/**
 * Reads one value from JSON; scale multiplies the lengths read.
 */
interface ValueParser<V> {
    fun parse(reader: JsonReader, scale: Float): V

    companion object {
        /** A point written as [x, y] or as {"x": x, "y": y}, times scale. */
        fun jsonToPoint(reader: JsonReader, scale: Float): PointF {
            var x = 0f
            var y = 0f
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray()
                x = reader.nextDouble().toFloat()
                y = reader.nextDouble().toFloat()
                // Extra numbers, such as a third one in [x, y, z], are skipped so that endArray
                // finds the closing bracket.
                while (reader.hasNext()) reader.skipValue()
                reader.endArray()
            } else {
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "x" -> x = reader.nextDouble().toFloat()
                        "y" -> y = reader.nextDouble().toFloat()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
            }
            // Keys left out stay 0, so {"x": 5} with scale 2 gives the point (10, 0).
            return PointF(x * scale, y * scale)
        }
    }
}
