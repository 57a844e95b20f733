package unnamed

import kotlin.math.max
import kotlin.math.roundToInt

/**
 * A calculated set of keylines used for positioning items across all scroll offsets.
 *
 * Callers can call [keylineForScrollOffset] to get the keyline list to use at a given scroll
 * offset.
 */
internal class KeylineState constructor(
    val defaultKeylines: KeylineList,
    val startKeylineSteps: List<KeylineList>,
    val endKeylineSteps: List<KeylineList>,
    val availableSpace: Float,
    val itemSpacing: Float,
    val beforeContentPadding: Float,
    val afterContentPadding: Float
) {

    constructor(
        defaultKeylines: KeylineList,
        availableSpace: Float,
        itemSpacing: Float,
        beforeContentPadding: Float,
        afterContentPadding: Float
    ) : this(
        defaultKeylines = defaultKeylines,
        KeylineStepCalculator.createStartKeylineSteps(
            defaultKeylines = defaultKeylines,
            availableSpace = availableSpace,
            itemSpacing = itemSpacing,
            beforeContentPadding = beforeContentPadding
        ),
        KeylineStepCalculator.createEndKeylineSteps(
            defaultKeylines = defaultKeylines,
            availableSpace = availableSpace,
            itemSpacing = itemSpacing,
            afterContentPadding = afterContentPadding
        ),
        availableSpace = availableSpace,
        itemSpacing = itemSpacing,
        beforeContentPadding = beforeContentPadding,
        afterContentPadding = afterContentPadding,
    )

    /**
     * The offset of the first keyline in [defaultKeylines], calculated on each access.
     */
    val defaultKeylineOffset: Float
        get() = defaultKeylines.getFirstKeyline().offset

    /**
     * The scroll offset below which [startKeylineSteps] are used instead of [defaultKeylines].
     * Both [startInterpolation] and [keylineForScrollOffset] use this value.
     */
    val minScrollOffset = KeylineStepCalculator.minScrollOffset(
        startKeylineSteps = startKeylineSteps,
        beforeContentPadding = beforeContentPadding
    )

    /**
     * The distance from the maximum scroll offset within which [endKeylineSteps] are used instead
     * of [defaultKeylines]. Both [endInterpolation] and [keylineForScrollOffset] use this value.
     */
    val maxScrollOffset = KeylineStepCalculator.maxScrollOffset(
        endKeylineSteps = endKeylineSteps,
        afterContentPadding = afterContentPadding
    )

    /** An interpolation for [startKeylineSteps]. */
    private val startInterpolation = KeylineStepCalculator.createInterpolation(
        scrollOffset = minScrollOffset,
        keylineSteps = startKeylineSteps,
        isStart = true
    )

    /** An interpolation for [endKeylineSteps]. */
    private val endInterpolation = KeylineStepCalculator.createInterpolation(
        scrollOffset = maxScrollOffset,
        keylineSteps = endKeylineSteps,
        isStart = false
    )

    /**
     * Whether [defaultKeylines] is not empty and both [availableSpace] and [defaultKeylineOffset]
     * are non-zero. If false, do not access any calculated keylines as they may be invalid.
     */
    val isValid = !defaultKeylines.isEmpty() && availableSpace != 0f &&
        defaultKeylineOffset != 0f

    /**
     * Returns [defaultKeylines] when [scrollOffset] lies between [minScrollOffset] and
     * [maxScrollOffset] minus the end threshold. Otherwise interpolates between the start or end
     * keyline steps, or picks the nearest step when [roundToNearestStep] is set.
     */
    fun keylineForScrollOffset(
        scrollOffset: Float,
        maxScrollOffset: Float,
        roundToNearestStep: Boolean = false
    ): KeylineList {
        // Negative offsets from overscroll clamp to 0, so they get the first start step rather
        // than a value beyond it.
        val start = max(0f, scrollOffset)
        val minScrollOffset = this.minScrollOffset
        // Offset at which the end steps take over. It clamps to 0 when the content scrolls less
        // than the end threshold. For example, 1000 - 150 = 850.
        val end = max(0f, maxScrollOffset - this.maxScrollOffset)

        // The range is inclusive. If minScrollOffset is greater than end, the range is empty and
        // every offset interpolates.
        if (start in minScrollOffset..end) {
            return defaultKeylines
        }

        // Handle start keylines
        var progress = KeylineStepCalculator.lerp(1f, 0f, 0f, minScrollOffset, start)
        var interpolation = startInterpolation
        var keylineSteps = startKeylineSteps
        // Handle end keylines if needed
        if (start > end) {
            // Progress is 0 at end and 1 at maxScrollOffset. With end 850, max 1000 and start 925,
            // progress is 0.5.
            progress = KeylineStepCalculator.lerp(0f, 1f, end, maxScrollOffset, start)
            interpolation = endInterpolation
            keylineSteps = endKeylineSteps
        }

        val keylineInterpolation = KeylineStepCalculator.findKeylineInterpolation(
            keylineSteps.size,
            interpolation,
            progress
        )
        return if (roundToNearestStep) {
            // roundToInt rounds half up, so a progress of exactly 0.5 picks toIndex.
            val stepIndex = if (keylineInterpolation.progress.roundToInt() == 0) {
                keylineInterpolation.fromIndex
            } else {
                keylineInterpolation.toIndex
            }
            keylineSteps[stepIndex]
        } else {
            KeylineLists.interpolate(
                keylineSteps[keylineInterpolation.fromIndex],
                keylineSteps[keylineInterpolation.toIndex],
                keylineInterpolation.progress,
            )
        }
    }

    /**
     * startKeylineSteps and endKeylineSteps are compared only through the interpolations and
     * defaultKeylines, not directly.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeylineState) return false
        // All invalid states are equal whatever their fields hold. This check must stay before the
        // field comparisons, and it matches the early return in hashCode.
        if (!isValid && !other.isValid) return true
        if (isValid != other.isValid) return false

        if (availableSpace != other.availableSpace) return false
        if (itemSpacing != other.itemSpacing) return false
        if (beforeContentPadding != other.beforeContentPadding) return false
        if (afterContentPadding != other.afterContentPadding) return false
        if (defaultKeylineOffset != other.defaultKeylineOffset) return false
        if (minScrollOffset != other.minScrollOffset) return false
        if (maxScrollOffset != other.maxScrollOffset) return false
        if (startInterpolation != other.startInterpolation) return false
        if (endInterpolation != other.endInterpolation) return false

        return defaultKeylines == other.defaultKeylines
    }

    override fun hashCode(): Int {
        // Every invalid state hashes the same, which keeps hashCode consistent with equals
        // treating all invalid states as equal.
        if (!isValid) return isValid.hashCode()

        var result = isValid.hashCode()
        result = 31 * result + availableSpace.hashCode()
        result = 31 * result + itemSpacing.hashCode()
        result = 31 * result + beforeContentPadding.hashCode()
        result = 31 * result + afterContentPadding.hashCode()
        result = 31 * result + defaultKeylineOffset.hashCode()
        result = 31 * result + minScrollOffset.hashCode()
        result = 31 * result + maxScrollOffset.hashCode()
        result = 31 * result + startInterpolation.hashCode()
        result = 31 * result + endInterpolation.hashCode()
        result = 31 * result + defaultKeylines.hashCode()
        return result
    }

    companion object {
        /**
         * availableSpace of 0 and an empty list make this state invalid, so it equals every other
         * invalid KeylineState. isValid checks isEmpty first, so the first keyline of the empty
         * list is never read there.
         */
        val Empty = KeylineState(
            defaultKeylines = KeylineLists.empty,
            startKeylineSteps = emptyList(),
            endKeylineSteps = emptyList(),
            availableSpace = 0f,
            itemSpacing = 0f,
            beforeContentPadding = 0f,
            afterContentPadding = 0f,
        )
    }
}
