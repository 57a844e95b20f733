package unnamed

/**
 * A resizable array of values of primitive type [Short].
 */
@PublishedApi
internal class ShortArrayBuilder2(bufferWithData: ShortArray) : iu4<ShortArray>() {

    /**
     * The [ShortArray] storage with items of type [Short], with possibly more space than [size] to reduce allocations
     */
    private var data: ShortArray = bufferWithData

    /**
     * Number of valid elements in the storage
     */
    private var size: Int = bufferWithData.size

    /**
     * Storage grows to at least 10 slots, but size keeps the buffer's length, so its existing
     * contents count as valid.
     */
    init {
        b(10) // ensure an initial capacity of 10 elements
    }

    override fun b(requiredCapacity: Int) {
        if (data.size < requiredCapacity) {
            // Doubling keeps appends amortised cheap: capacity 10 needing 11 becomes 20, while
            // needing 25 jumps straight to 25.
            val newSize = maxOf(data.size * 2, requiredCapacity)
            data = data.copyOf(newSize)
        }
    }

    override fun d(): Int = size

    /**
     * Appends [c] to the end of this array.
     */
    public fun append(c: Short) {
        b()
        data[size++] = c
    }

    /**
     * @suppress
     */
    public override fun a(): ShortArray = data.copyOf(size)
}
