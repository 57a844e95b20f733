/*
 * Overloads that choose a primitive iterator for each array type, so callers read elements with
 * nextByte, nextInt and so on without boxing.
 */
package unnamed

/**
 * Each call creates a new iterator over the array it is given.
 */
public fun iterator(array: ByteArray): ByteIterator = ByteArrayIterator(array)
public fun iterator(array: CharArray): CharIterator = CharArrayIterator(array)
public fun iterator(array: ShortArray): ShortIterator = ShortArrayIterator(array)
public fun iterator(array: IntArray): IntIterator = IntArrayIterator(array)
public fun iterator(array: LongArray): LongIterator = LongArrayIterator(array)
public fun iterator(array: FloatArray): FloatIterator = FloatArrayIterator(array)
public fun iterator(array: DoubleArray): DoubleIterator = DoubleArrayIterator(array)
public fun iterator(array: BooleanArray): BooleanIterator = BooleanArrayIterator(array)
