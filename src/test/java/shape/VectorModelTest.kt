/*
 * Robolectric tests of the shape models and AnimatableTransform: models turn into content objects
 * through toContent, and a transform registered on an AnimationHost takes its position, opacity
 * and scale from keyframes at the host's progress, while value callbacks override or fill in
 * single parts. The expected matrices are traced by hand from these numbers.
 */
package shape

import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import animation.FloatKeyframeValue
import animation.IntegerChoiceKeyframeValue
import animation.IntegerKeyframeValue
import animation.PointKeyframeValue
import animation.ScaleKeyframeValue
import animation.TransformModel
import app.shape.MergePaths
import app.shape.ShapeFill
import app.shape.ShapeGroup
import app.transform.AnimatableTransform
import callback.ValueCallback
import content.FillContent
import content.GroupContent
import content.MergePathsContent
import host.AnimationHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import property.LottieProperty
import renderer.AnimatedDrawable
import value.Keyframe
import value.ScaleXY

@RunWith(RobolectricTestRunner::class)
class VectorModelTest {
    // C1: each model's toContent builds its content object (merge paths only when enabled)
    @Test
    fun modelsBuildTheirContent() {
        val fill = ShapeFill("fill", true, Path.FillType.WINDING, IntegerChoiceKeyframeValue(Color.RED),
            IntegerKeyframeValue(100), false)
        val merge = MergePaths("merge", 1, false)
        val drawable = AnimatedDrawable()
        val host = AnimationHost()
        // Merge paths are off on a new AnimatedDrawable, so the group keeps only the fill's
        // content.
        val group = ShapeGroup("group", listOf(fill, merge), false).toContent(drawable, host) as GroupContent
        assertEquals(1, group.contents.size)
        assertSame(fill, (group.contents[0] as FillContent).model)
        drawable.enableMergePaths = true
        assertTrue(merge.toContent(drawable, host) is MergePathsContent)
        assertEquals("MergePaths{mode=ADD}", merge.toString())
    }

    // C1: the layer matrix and opacity follow the keyframes; value callbacks override them
    @Test
    fun transformFollowsKeyframesAndCallbacks() {
        // Position runs from (0,0) to (100,50) over progress 0 to 1, so at 0.5 it is (50,25);
        // opacity from 0 to 100 gives 50.
        val position = PointKeyframeValue(listOf(Keyframe(PointF(0f, 0f), PointF(100f, 50f), null, 0f, 1f)))
        val opacity = IntegerKeyframeValue(listOf(Keyframe(0, 100, null, 0f, 1f)))
        val model = TransformModel(PointKeyframeValue(PointF(10f, 10f)), position, ScaleKeyframeValue(ScaleXY(2f, 2f)),
            FloatKeyframeValue(0f), opacity, null, null, null, null)
        val transform = AnimatableTransform(model)
        val host = AnimationHost()
        // Registers the transform's animations with the host so that setProgress reaches them.
        transform.addAnimationsToLayer(host)
        var updates = 0
        transform.addUpdateListener { updates++ }
        host.setProgress(0.5f)

        // (15,10) - anchor (10,10) = (5,0); scale 2 = (10,0); + position (50,25) = (60,25)
        val point = floatArrayOf(15f, 10f)
        // The stored matrix is cleared first, so the mapped point depends only on what getMatrix
        // builds from the current values.
        transform.matrix.reset()
        transform.getMatrix().mapPoints(point)
        assertEquals(60f, point[0], 0.01f)
        assertEquals(25f, point[1], 0.01f)
        assertEquals(50, transform.opacity.value)
        assertTrue(updates > 0)

        assertTrue(transform.setValueCallback(LottieProperty.OPACITY, ValueCallback(30)))
        assertEquals(30, transform.opacity.value)
        // The callback replaces only x, so y stays 25 from the keyframes.
        assertTrue(transform.setValueCallback(LottieProperty.POSITION_X, ValueCallback(5f)))
        assertEquals(PointF(5f, 25f), transform.position.value)
        // no skew in the model: a skew callback is refused
        assertFalse(transform.setValueCallback(LottieProperty.SKEW, ValueCallback(10f)))
    }

    // C1 rule: a part the model lacks takes its value from the callback; partial progress scales the transform
    @Test
    fun missingRotationComesFromCallback() {
        // Only the third part, the scale, is set in the model; every other part is null.
        val transform = AnimatableTransform(TransformModel(null, null, ScaleKeyframeValue(ScaleXY(4f, 4f)),
            null, null, null, null, null, null))
        // Rotation 90 on scale 4 maps (1,0) to (4,0) and then to (0,4).
        assertTrue(transform.setValueCallback(LottieProperty.ROTATION, ValueCallback(90f)))
        val point = floatArrayOf(1f, 0f)
        transform.getMatrix().mapPoints(point)
        assertEquals(0f, point[0], 0.01f)
        assertEquals(4f, point[1], 0.01f)
        // half way: scale 2, rotation 45
        val half = floatArrayOf(1f, 0f)
        // The expected values fit scale and rotation both taken at the progress: 4 × 0.5 = 2 and
        // 90 × 0.5 = 45, so (1,0) goes to (2·cos45°, 2·sin45°) ≈ (1.414, 1.414).
        transform.getMatrixAtProgress(0.5f).mapPoints(half)
        assertEquals(1.414f, half[0], 0.01f)
        assertEquals(1.414f, half[1], 0.01f)
    }
}
