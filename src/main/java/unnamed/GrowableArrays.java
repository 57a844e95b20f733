/*
 * Append and insert helpers for arrays used as growable lists. The caller keeps the logical size
 * separately, passes it in, and must keep the returned array, which is either the same array or a
 * larger copy sized by newCapacity. The int, long, object and boolean variants share identical
 * logic.
 */
package unnamed;

import java.lang.reflect.Array;

public final class GrowableArrays {
    /**
     * Requires currentSize to be at most array.length. The array grows only when it is full, and
     * the caller must then increment its own size.
     */
    public static int[] appendInt(int[] array, int currentSize, int element) {
        int[] result = array;
        if (currentSize + 1 > array.length) {
            result = new int[newCapacity(currentSize)];
            System.arraycopy(array, 0, result, 0, currentSize);
        }

        result[currentSize] = element;
        return result;
    }

    public static long[] appendLong(long[] array, int currentSize, long element) {
        long[] result = array;
        if (currentSize + 1 > array.length) {
            result = new long[newCapacity(currentSize)];
            System.arraycopy(array, 0, result, 0, currentSize);
        }

        result[currentSize] = element;
        return result;
    }

    public static <T> T[] appendObject(T[] array, int currentSize, T element) {
        T[] result = array;
        if (currentSize + 1 > array.length) {
            // Reflection creates the new array with the input's runtime component type, so a
            // String[] grows into a String[] rather than an Object[].
            result = (T[]) Array.newInstance(array.getClass().getComponentType(), newCapacity(currentSize));
            System.arraycopy(array, 0, result, 0, currentSize);
        }

        result[currentSize] = element;
        return result;
    }

    public static boolean[] appendBoolean(boolean[] array, int currentSize, boolean element) {
        boolean[] result = array;
        if (currentSize + 1 > array.length) {
            result = new boolean[newCapacity(currentSize)];
            System.arraycopy(array, 0, result, 0, currentSize);
        }

        result[currentSize] = element;
        return result;
    }

    // Small arrays grow to 8 slots, larger ones double.
    public static int newCapacity(int currentSize) {
        // For example, sizes 0 to 4 give 8, size 5 gives 10, and size 16 gives 32.
        return currentSize <= 4 ? 8 : currentSize * 2;
    }

    /**
     * Requires 0 <= index <= currentSize. Elements from index onward move up one slot, and the
     * element lands at index.
     */
    public static int[] insertInt(int[] array, int currentSize, int index, int element) {
        if (currentSize + 1 <= array.length) {
            // Shifting right before the write keeps the old element at index from being
            // overwritten.
            System.arraycopy(array, index, array, index + 1, currentSize - index);
            array[index] = element;
            return array;
        } else {
            int[] newArray = new int[newCapacity(currentSize)];
            System.arraycopy(array, 0, newArray, 0, index);
            newArray[index] = element;
            // In this branch a full array has currentSize equal to array.length, so this copies
            // the whole tail. For example, with length 4 and index 1, the 3 elements at 1..3 move
            // to 2..4 of an 8-slot array.
            System.arraycopy(array, index, newArray, index + 1, array.length - index);
            return newArray;
        }
    }

    public static long[] insertLong(long[] array, int currentSize, int index, long element) {
        if (currentSize + 1 <= array.length) {
            System.arraycopy(array, index, array, index + 1, currentSize - index);
            array[index] = element;
            return array;
        } else {
            long[] newArray = new long[newCapacity(currentSize)];
            System.arraycopy(array, 0, newArray, 0, index);
            newArray[index] = element;
            System.arraycopy(array, index, newArray, index + 1, array.length - index);
            return newArray;
        }
    }

    public static <T> T[] insertObject(T[] array, int currentSize, int index, T element) {
        if (currentSize + 1 <= array.length) {
            System.arraycopy(array, index, array, index + 1, currentSize - index);
            array[index] = element;
            return array;
        } else {
            // Like appendObject, this keeps the input's component type when growing.
            Object[] newArray = (Object[]) Array.newInstance(array.getClass().getComponentType(), newCapacity(currentSize));
            System.arraycopy(array, 0, newArray, 0, index);
            newArray[index] = element;
            System.arraycopy(array, index, newArray, index + 1, array.length - index);
            return (T[]) newArray;
        }
    }

    public static boolean[] insertBoolean(boolean[] array, int currentSize, int index, boolean element) {
        if (currentSize + 1 <= array.length) {
            System.arraycopy(array, index, array, index + 1, currentSize - index);
            array[index] = element;
            return array;
        } else {
            boolean[] newArray = new boolean[newCapacity(currentSize)];
            System.arraycopy(array, 0, newArray, 0, index);
            newArray[index] = element;
            System.arraycopy(array, index, newArray, index + 1, array.length - index);
            return newArray;
        }
    }
}
