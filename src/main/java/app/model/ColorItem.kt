/*
 * Holds either one colour or a gradient; each subclass overrides only its own property, so the
 * other stays null.
 */
package app.model

/**
 * One item of the colour strip. Markers: color 0 / gradient starting with 0 is the empty item,
 * color 1 / gradient [1] the rainbow "custom colour" item.
 */
sealed class ColorItem {
    open val color: Int? = null
    open val gradientColors: IntArray? = null

    class Solid(override val color: Int) : ColorItem()
    class Gradient(override val gradientColors: IntArray) : ColorItem()
}
