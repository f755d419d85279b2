/*
 * Checks that the encoders write each field to an EncodingContext in tag order, with the
 * descriptor names and values, using a context that only records the calls. A further test shows
 * that an encoder given a value of the wrong type fails with a cast error instead of writing
 * anything.
 */
package core

import app.core.ClientEncoder
import app.core.DetectorConfigEncoder
import app.core.DetectorMode
import app.core.ImageOptions
import app.core.InferenceEncoder
import app.core.InferenceEvent
import app.core.IntValueAnnotation
import encoding.EncodingContext
import encoding.FieldDescriptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreEncodersTest {
    /**
     * Records each field and its value in call order; returning this allows chained add calls.
     */
    private class RecordingContext : EncodingContext {
        val fields = mutableListOf<Pair<FieldDescriptor, Any?>>()
        override fun add(field: FieldDescriptor, value: Any?): EncodingContext {
            fields.add(field to value)
            return this
        }
    }

    // C5: the detector options and inference events are written field by field, in tag order
    @Test
    fun encodersWriteTheirFields() {
        val builder = ImageOptions.Builder()
        builder.detectorMode = DetectorMode.SINGLE_IMAGE
        builder.streamModeSmoothingRatio = 0.5f
        builder.rawSizeMaskEnabled = true
        val context = RecordingContext()
        DetectorConfigEncoder.INSTANCE.encode(ImageOptions(builder), context)
        assertEquals(listOf("detectorMode", "streamModeSmoothingRatio", "rawSizeMaskEnabled"), context.fields.map { it.first.name })
        assertEquals(listOf<Any?>(DetectorMode.SINGLE_IMAGE, 0.5f, true), context.fields.map { it.second })
        // The tags 1, 2 and 3 come from each descriptor's IntValueAnnotation and follow the order
        // the fields were written.
        assertEquals(listOf(1, 2, 3), context.fields.map { it.first.getProperty(IntValueAnnotation::class.java).tag })

        val event = InferenceEvent()
        event.logEventKey = "SEGMENT"
        event.eventCount = 4L
        val inference = RecordingContext()
        InferenceEncoder.INSTANCE.encode(event, inference)
        assertEquals(listOf("logEventKey", "eventCount", "inferenceDurationStats"), inference.fields.map { it.first.name })
        // inferenceDurationStats was never set, yet it is still written, as null, rather than
        // skipped.
        assertEquals(listOf<Any?>("SEGMENT", 4L, null), inference.fields.map { it.second })
    }

    @Test(expected = ClassCastException::class)
    fun encoderRejectsOtherValueTypes() {
        ClientEncoder.INSTANCE.encode("not an event", RecordingContext())
    }
}
