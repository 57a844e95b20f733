package unnamed


import androidx.compose.ui.unit.Constraints
import androidx.compose.runtime.Stable
/**
 * Schedules precomposition and premeasuring of items by index.
 */
@Stable
interface PrecomposeScheduler {
    /**
     * Schedules precomposition for the given index.
     */
    @Deprecated(
        "Please use schedulePrecomposition(index) instead",
        level = DeprecationLevel.WARNING
    )
    /**
     * Kept only as a forwarder; implementers override schedulePrecomposition, not this.
     */
    fun precompose(index: Int): Unit = schedulePrecomposition(index)

    /**
     * Schedules premeasuring of the item with the given [index].
     * @param index the index of the item to premeasure
     * @param constraints constraints to be used to measure the item
     */
    @Deprecated(
        "Please use schedulePremeasure(index, constraints) instead",
        level = DeprecationLevel.WARNING
    )
    /**
     * Forwards to schedulePremeasure with index and constraints unchanged, so implementers
     * override that method instead.
     */
    fun premeasure(index: Int, constraints: Constraints): Unit = schedulePremeasure(index, constraints)

    /**
     * Schedules precomposition for the given index.
     */
    fun schedulePrecomposition(index: Int)

    /**
     * Schedules premeasuring of the item with the given [index] using [constraints].
     */
    fun schedulePremeasure(index: Int, constraints: Constraints)

    /**
     * Current pending index
     */
    val pendingIndex get() = -1
}
