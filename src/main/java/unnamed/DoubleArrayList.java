package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

import crypto.strings.StringDecoder;

/**
 * A list of {@code double} values backed by a primitive array.
 */
public final class DoubleArrayList
        extends FreezableAbstractList
        implements FreezableList, PrimitiveCollection, RandomAccess {
    /**
     * Shared zero-length array that empty lists start on. Its length is 0, so the first add always
     * grows into a new array and never writes into this one.
     */
    public static final double[] EMPTY = new double[0];

    static {
        new DoubleArrayList(EMPTY, 0, false);
    }

    /**
     * Only slots 0 to size - 1 hold elements. Slots from size to array.length are spare capacity,
     * and size never exceeds array.length.
     */
    public double[] array;
    public int size;

    public DoubleArrayList() {
        this(EMPTY, 0, true);
    }

    /**
     * Grows by half plus one, with a floor of 10. For example 0 -> 10, 10 -> 16 and 16 -> 25.
     */
    public static int newCapacity(int currentCapacity) {
        return Math.max((currentCapacity * 3 / 2) + 1, 10);
    }

    /**
     * {@inheritDoc}
     *
     * <p>Must be a {@link Double} value.
     */
    @Override
    public final boolean add(Object element) {
        // Unboxing throws ClassCastException for a non-Double and NullPointerException for null.
        addDouble((Double) element);
        return true;
    }

    @Override
    public final void add(int index, Object element) {
        // Unboxed before the mutability check, so a bad element fails the same way on a frozen
        // list.
        double unboxedElement = (Double) element;
        ensureIsMutable();
        // index == size is allowed and appends at the end.
        if (index >= 0 && index <= size) {
            if (size < array.length) {
                // Shift everything over to make room
                System.arraycopy(array, index, array, index + 1, size - index);
            } else {
                // Grow the backing array
                int length = newCapacity(array.length);
                // When the array is full, the elements are copied in two pieces around index, so
                // the gap is made during the copy instead of by a second shift.
                double[] newArray = new double[length];

                // Copy the first half directly
                System.arraycopy(array, 0, newArray, 0, index);

                // Copy the rest shifted over by one to make room
                System.arraycopy(array, index, newArray, index + 1, size - index);
                array = newArray;
            }
            array[index] = unboxedElement;
            size++;
            modCount++;
        } else {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureIsMutable();
        InternalHelpers.checkNotNull(collection);

        // Other collection types go through the superclass's per-element path.
        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }

        DoubleArrayList list = (DoubleArrayList) collection;
        int otherSize = list.size;
        if (otherSize == 0) {
            return false;
        }

        int myLimit = size;
        // Rejects a combined size above Integer.MAX_VALUE before computing it, so the int sum
        // cannot wrap negative.
        if (Integer.MAX_VALUE - myLimit < otherSize) {
            // The size would overflow.
            throw new OutOfMemoryError();
        }

        int newSize = myLimit + otherSize;
        if (newSize > array.length) {
            // Grows to exactly newSize, leaving no spare capacity.
            array = Arrays.copyOf(array, newSize);
        }

        System.arraycopy(list.array, 0, array, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DoubleArrayList)) {
            return super.equals(o);
        }
        DoubleArrayList other = (DoubleArrayList) o;
        if (size != other.size) {
            return false;
        }

        double[] arr = other.array;
        for (int i = 0; i < size; i++) {
            // Compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0, the same as
            // Double.equals.
            if (Double.doubleToLongBits(array[i]) != Double.doubleToLongBits(arr[i])) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final Object get(int index) {
        return getDouble(index);
    }

    public final void addDouble(double element) {
        ensureIsMutable();
        if (size == array.length) {
            // Grow the backing array
            int length = newCapacity(array.length);
            double[] newArray = new double[length];

            System.arraycopy(array, 0, newArray, 0, size);
            array = newArray;
        }
        array[size++] = element;
    }

    /**
     * {@inheritDoc}
     *
     * <p>Hashes the bits of each primitive value directly, without boxing.
     */
    @Override 
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < size; i++) {
            long bits = Double.doubleToLongBits(array[i]);
            // Uses the same bit patterns as equals, so equal lists hash equally.
            result = (31 * result) + InternalHelpers.hashLong(bits);
        }
        return result;
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof Double)) {
            return -1;
        }

        double unboxed = (Double) o;
        int n = size;
        for (int i = 0; i < n; i++) {
            // Uses ==, so a NaN argument is never found and -0.0 matches 0.0. This differs from
            // equals.
            if (array[i] == unboxed) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns the {@code double} element that is located at {@code index} in this
     * list, without boxing it.
     *
     * @param index the index to return the value from
     * @return the element that was stored at the index
     * @throws IndexOutOfBoundsException if {@code index} is negative,
     *     {@code index} is greater than or equal to {@code size}, or this list is
     *     empty
     */
    public final double getDouble(int index) {
        ensureIndexInRange(index);
        return array[index];
    }

    public final void ensureCapacity(int minCapacity) {
        int minCapacity2 = minCapacity;
        if (minCapacity2 <= array.length) {
            // The capacity is sufficient.
            return;
        }
        // An empty array gets at least 10 slots. Otherwise capacity grows in newCapacity steps,
        // e.g. reaching 30 from 10 goes 10 -> 16 -> 25 -> 38.
        if (array.length == 0) {
            // There is no data yet, so exactly create the requested size.
            array = new double[Math.max(minCapacity2, 10)];
        } else {
            // Grow until the requested capacity fits
            int length = array.length;
            for (; length < minCapacity2; length = newCapacity(length)) {
            }
            array = Arrays.copyOf(array, length);
        }
    }

    public final String makeOutOfBoundsMessage(int index) {
        int length = size;
        return TextUtil.concat(StringDecoder.decode("PVCUfM"), index, StringDecoder.decode("PVCUfw"), length);
    }

    public final void ensureIndexInRange(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }
    }

    @Override
    public final Object remove(int index) {
        ensureIsMutable();
        ensureIndexInRange(index);
        double value = array[index];
        // Removing the last element needs no shift.
        if (index < size - 1) {
            // Shift everything over to take up the deleted entry's place
            System.arraycopy(array, index + 1, array, index, (size - index) - 1);
        }
        size--;
        modCount++;
        return value;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        // Moves the tail down over the range. For example, size 6 with range [1, 3) moves 3
        // elements and leaves size 4.
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException(StringDecoder.decode("PVCUfb"));
        }

        System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
        int delta = toIndex - fromIndex;
        size -= delta;
        modCount++;
    }

    @Override
    public final Object set(int index, Object element) {
        // Replacing a value does not change the structure, so modCount is left alone.
        double unboxedElement = (Double) element;
        ensureIsMutable();
        ensureIndexInRange(index);
        double previousValue = array[index];
        array[index] = unboxedElement;
        return previousValue;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final FreezableList mutableCopyWithCapacity(int capacity) {
        // Capacity may not be below size. Zero capacity, which is only possible when size is 0,
        // reuses EMPTY.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        double[] selfCopy = capacity == 0 ? EMPTY : Arrays.copyOf(array, capacity);
        return new DoubleArrayList(selfCopy, size, true);
    }

    /**
     * Takes the array as given, without copying. size must not exceed array.length.
     */
    public DoubleArrayList(double[] array, int size, boolean mutable) {
        super(mutable);
        this.array = array;
        this.size = size;
    }
}
