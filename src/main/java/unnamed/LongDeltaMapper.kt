package unnamed

/**
 * A mapper for mapping a delta into a new value.
 */
internal fun interface LongDeltaMapper {
    /**
     * Maps the delta to a new value
     * @param delta The delta to map
     * @return The offset value
     */
    fun offset(delta: Long): Long
}
