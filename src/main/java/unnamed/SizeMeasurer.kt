package unnamed

/**
 * Constraints come as one packed Long value, not a separate object.
 */
interface SizeMeasurer {
    /**
     * Measures with the given [density] and packed [constraints].
     */
    fun measure(density: CellScope, constraints: Long): Measurement
}
