package util;

import support.IntArrays;

/**
 * Utility class that provides int arrays.
 */
public final class ArrayAllocator {
    /**
     * Delegates to IntArrays.create with length four; allocateFive differs only in the length.
     */
    public static int[] allocateFour() {
        return IntArrays.create(4);
    }

    @SuppressWarnings("unused")
    public static int[] allocateFive() {
        return IntArrays.create(5);
    }
}
