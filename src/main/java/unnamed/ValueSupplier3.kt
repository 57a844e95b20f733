package unnamed

/**
 * Simple interface for providing a single piece of data
 */
interface ValueSupplier3 {
    /**
     * Returns the value
     */
    fun getValue(): SuppliedValue?
}
