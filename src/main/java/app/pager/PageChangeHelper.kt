/*
 * Turns scroll events into a pair of adjacent pages with the fraction between them, and reports
 * pages that leave that pair. Subclasses supply pageCount and receive onOffsetChanged and
 * onPageDeselected, while lastLeftPage and lastRightPage carry the previous pair between calls.
 */
package app.pager

private const val POSITION_NONE = -1

abstract class PageChangeHelper {

    var lastLeftPage = POSITION_NONE
    var lastRightPage = POSITION_NONE

    abstract val pageCount: Int

    abstract fun onOffsetChanged(leftPosition: Int, rightPosition: Int, positionOffset: Float)

    abstract fun onPageDeselected(position: Int)

    fun onPageScrolled(
        position: Int,
        positionOffset: Float
    ) {
        val maxPosition = pageCount.toFloat() - 1
        var absPosition = position.toFloat() + positionOffset
        // With 3 pages, absPosition 2.0 becomes 1.9999, giving left 1, right 2 and an offset near
        // 1 instead of a right page 3 that is out of range.
        if (absPosition == maxPosition) absPosition -= 0.0001f
        val leftPos = absPosition.toInt()
        val rightPos = leftPos + 1
        // With fewer than two pages, rightPos always exceeds maxPosition, so nothing is reported.
        if ((rightPos > maxPosition)
            || (leftPos == POSITION_NONE)
        ) return  // out of range

        val leftPositionOffset: Float = absPosition % 1
        onOffsetChanged(leftPos, rightPos, leftPositionOffset)

        if (lastLeftPage != POSITION_NONE) {
            if (leftPos > lastLeftPage) {
                // Moving forward, for example from left page 0 to 2, deselects 0 and 1.
                for (i in lastLeftPage until leftPos) {
                    onPageDeselected(i)
                }
            }
            // Moving back, for example from right page 3 to 1, deselects 3 and then 2.
            if (rightPos < lastRightPage) {
                onPageDeselected(lastRightPage)
                for (i in rightPos + 1 until lastRightPage) {
                    onPageDeselected(i)
                }
            }
        }

        lastLeftPage = leftPos
        lastRightPage = rightPos
    }
}
