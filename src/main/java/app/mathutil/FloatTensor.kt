/*
 * Allocates a zero-filled flat float buffer with one slot per element of a tensor whose dimensions
 * are given as shape.
 */
package app.mathutil

class FloatTensor
    (var shape: IntArray) {
    // Size is the product of all values. For example, [2, 3, 4] gives 24, so buffer holds 24
    // floats.
    var size: Int = product(shape)
    // size and buffer are computed once from the constructor's shape, so assigning shape
    // afterwards resizes neither.
    var buffer: FloatArray = FloatArray(size)

    companion object {
        // Multiplies all values together; throws on an empty array.
        private fun product(values: IntArray): Int {
            val result = values.reduce(fun(acc: Int, i: Int): Int {
                return acc * i
            })
            return result
        }
    }
}
