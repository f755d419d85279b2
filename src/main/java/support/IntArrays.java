/*
 * Allocates zero-filled int arrays; a negative length throws NegativeArraySizeException.
 */
package support;

/**
 * Creates int arrays.
 */
public final class IntArrays {
    private IntArrays() {
    }

    public static int[] create(int length) {
        return new int[length];
    }
}
