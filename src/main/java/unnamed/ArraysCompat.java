package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

public final class ArraysCompat {

    /**
     * The maximum size of array to allocate.
     */
    static final long MAX_ARRAY_SIZE = (long) Integer.MAX_VALUE - 8;

    private static final String SIZE_ERROR_MESSAGE =
            "Stream size exceeds max array size";

    static void checkSize(long size) {
        if (size >= MAX_ARRAY_SIZE) {
            throw new IllegalArgumentException(SIZE_ERROR_MESSAGE);
        }
    }

    /**
     * Calls Arrays.copyOf(newType, length), falling back to a manual copy
     * when that method is not available.
     */
    @SafeVarargs
    public static <E> E[] copyOf(int length, E... newType) {
        try {
            return Arrays.copyOf(newType, length);
        } catch (NoSuchMethodError noSuchMethodError) {
            return copyOfFallback(newType, length);
        }
    }

    @SuppressWarnings("unchecked")
    public static <E> E[] copyOfFallback(E[] original, int newLength) {
        E[] copy = (E[]) Array.newInstance(original.getClass().getComponentType(), newLength);
        System.arraycopy(original, 0, copy, 0, Math.min(newLength, original.length));
        return copy;
    }

    public static <T> Queue<T> newQueue() {
        try {
            return new ArrayDeque<>();
        } catch (NoClassDefFoundError noClassDefFoundError) {
            // Falls back to LinkedList when ArrayDeque cannot be loaded.
            return new LinkedList<>();
        }
    }
}
