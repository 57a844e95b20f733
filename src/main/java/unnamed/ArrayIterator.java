package unnamed;

import java.util.NoSuchElementException;

import util.crypto.StringDecoder;

public class ArrayIterator<E> implements ResettableIterator<E> {

    /**
     * The current iterator index.
     */
    public int position = 0;
    /**
     * An array to iterate over.
     */
    public final E[] array;
    /**
     * The start index to loop from.
     */
    public final int start;
    /**
     * The end index to loop to.
     */
    public final int end;

    /**
     * Constructs an ArrayIterator that will iterate over the values in the
     * specified array.
     *
     * @param array the array to iterate over
     * @throws NullPointerException if {@code array} is null
     */
    public ArrayIterator(E... array) {
        // With no arguments the array is empty, so hasNext is false from the start. A null array
        // throws here when its length is read.
        this(array, 0, array.length);
    }

    /**
     * Constructs an ArrayIterator that will iterate over the values in the
     * specified array.
     *
     * @param array the array to iterate over
     * @param start the index to start iterating at
     * @throws NullPointerException if {@code array} is null
     * @throws ArrayIndexOutOfBoundsException if start is less than zero
     * or greater than the length of the array
     */
    public ArrayIterator(E[] array, int start) {
        this(array, start, array.length);
    }

    /**
     * Constructs an ArrayIterator that will iterate over the values in the
     * specified array from the specified start index up to, but not including
     * the specified end index.
     *
     * @param array the array to iterate over
     * @param start the index to start iterating at
     * @param end the index to finish iterating at (exclusive)
     * @throws NullPointerException if {@code array} is null
     * @throws ArrayIndexOutOfBoundsException if {@code start} is less than zero
     * or {@code start} or {@code end} is greater than the length of the array
     * @throws IllegalArgumentException if {@code end} precedes {@code start}
     */
    public ArrayIterator(E[] array, int start, int end) {
        if (start < 0) {
            throw new ArrayIndexOutOfBoundsException(StringDecoder.decode("PVCn9x"));
        }
        if (end > array.length) {
            throw new ArrayIndexOutOfBoundsException(StringDecoder.decode("PVCn99"));
        }
        // The checks run in this order, so an out-of-range start fails here before the end < start
        // check. With length 5, start 6 and end 5, this throws ArrayIndexOutOfBoundsException, not
        // IllegalArgumentException. start equal to the length is allowed.
        if (start > array.length) {
            throw new ArrayIndexOutOfBoundsException(StringDecoder.decode("PVCn9f"));
        }
        // Reached only when both bounds lie within the array. start equal to end is allowed and
        // gives an empty iteration.
        if (end < start) {
            throw new IllegalArgumentException(StringDecoder.decode("PVCn92"));
        }
        this.array = array;
        this.start = start;
        this.end = end;
        position = start;
    }

    /**
     * @return the underlying array being iterated
     */
    public E[] getArray() {
        return array;
    }

    /**
     * @return the end index to loop to
     */
    public int getEnd() {
        return end;
    }

    /**
     * @return the start index to loop from
     */
    public int getStart() {
        return start;
    }

    /**
     * @return true if the current array position is less than the specified end
     * position.
     */
    @Override
    public boolean hasNext() {
        return position < end;
    }

    /**
     * @return the next element in the array.
     * @throws NoSuchElementException if there is no next position.
     */
    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads at the current position, then advances. With start 2 and end 4, calls return
        // array[2], then array[3], then hasNext is false.
        return array[position++];
    }

    /**
     * @throws UnsupportedOperationException always
     */
    @Override
    public void remove() {
        throw new UnsupportedOperationException(StringDecoder.decode("PVCn9u"));
    }

    /**
     * Return the iterator position to the start.
     */
    @Override
    public void reset() {
        // Rewinds to start, not to zero, so a sub-range iterator repeats only its own range.
        position = start;
    }
}
