/*
 * Chooses item sizes for a row that must fill a given space. findBestLayout tries every mix of
 * large, medium and small counts, createLayout fits each mix into the space by resizing small
 * items and deriving the large and medium sizes, and cost ranks the results by how far the large
 * size lands from its target, weighted by search order.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

internal class ItemLayoutCandidate(
    val priority: Int,
    val smallSize: Float,
    val smallCount: Int,
    val mediumSize: Float,
    val mediumCount: Int,
    val largeSize: Float,
    val largeCount: Int
) {
    /**
     * Invalid size orderings cost Float.MAX_VALUE, so any valid candidate beats them; a large size
     * of 39.5 against a target of 40 at priority 3 costs 1.5.
     */
    fun cost(targetLargeSize: Float): Float {
        if (!isValid()) return Float.MAX_VALUE
        return abs(targetLargeSize - largeSize) * priority
    }

    val totalCount: Int
        get() = largeCount + mediumCount + smallCount

    companion object ItemLayoutFactory {
        /**
         * Caps the space moved between medium and large items at a tenth of the total medium
         * space.
         */
        const val SCALE_FACTOR = 0.1f

        /**
         * A medium item is the mean of a large and a small one, so it counts as half of each. For
         * example, space 100 with 2 small items of 10, 2 medium and 1 large gives (100 - 3*10) /
         * (1 + 1) = 35, with mediums of 22.5.
         */
        fun computeLargeSize(
            availableSpace: Float,
            smallCount: Int,
            smallSize: Float,
            mediumCount: Int,
            largeCount: Int
        ): Float {
            val mediumEffective = mediumCount / 2f
            return (availableSpace - (smallCount + mediumEffective) * smallSize) /
                    (largeCount + mediumEffective)
        }

        fun findBestLayout(
            availableSpace: Float,
            itemSpacing: Float,
            targetSmallSize: Float,
            minSmallSize: Float,
            maxSmallSize: Float,
            smallCounts: IntArray,
            targetMediumSize: Float,
            mediumCounts: IntArray,
            targetLargeSize: Float,
            largeCounts: IntArray
        ): ItemLayoutCandidate? {
            var bestCandidate: ItemLayoutCandidate? = null
            // Priority rises after every mix, so earlier mixes cost less at equal distance, and
            // the strict comparison keeps the earlier mix on ties.
            var priority = 1

            for (largeCount in largeCounts) {
                for (mediumCount in mediumCounts) {
                    for (smallCount in smallCounts) {
                        val candidate = createLayout(
                            priority, availableSpace, itemSpacing,
                            smallCount, targetSmallSize, minSmallSize, maxSmallSize,
                            mediumCount, targetMediumSize,
                            largeCount, targetLargeSize
                        )
                        // The first candidate is always stored, so null is returned only when a
                        // count array is empty.
                        if (bestCandidate == null || candidate.cost(targetLargeSize) < bestCandidate.cost(targetLargeSize)) {
                            bestCandidate = candidate
                            // Costs are never negative, so a zero cost cannot be beaten.
                            if (candidate.cost(targetLargeSize) == 0f) {
                                return candidate
                            }
                        }
                        priority++
                    }
                }
            }
            return bestCandidate
        }

        fun createLayout(
            priority: Int,
            availableSpace: Float,
            itemSpacing: Float,
            smallCount: Int,
            smallSize: Float,
            minSmallSize: Float,
            maxSmallSize: Float,
            mediumCount: Int,
            mediumSize: Float,
            largeCount: Int,
            largeSize: Float,
        ): ItemLayoutCandidate {
            var effectiveSpace =
                availableSpace - (largeCount + mediumCount + smallCount - 1) * itemSpacing
            var clampedSmallSize = smallSize.coerceBetween(minSmallSize, maxSmallSize)
            val remainingSpace = effectiveSpace - (
                    largeCount * largeSize +
                            mediumCount * mediumSize +
                            smallCount * clampedSmallSize
                    )
            // Spreads spare or missing space over the small items only as far as maxSmallSize or
            // minSmallSize allows. For example, 20 spare over 2 items of 15 with a max of 20 gives
            // 20 each, not 25.
            if (smallCount > 0 && remainingSpace > 0f) {
                val delta = min(remainingSpace / smallCount, maxSmallSize - clampedSmallSize)
                clampedSmallSize += delta
            } else if (smallCount > 0 && remainingSpace < 0f) {
                val delta = max(remainingSpace / smallCount, minSmallSize - clampedSmallSize)
                clampedSmallSize += delta
            }

            val actualSmallSize =
                if (smallCount > 0) clampedSmallSize else 0f
            var adjustedLargeSize = computeLargeSize(
                effectiveSpace, smallCount, actualSmallSize, mediumCount, largeCount
            )
            var adjustedMediumSize = (adjustedLargeSize + actualSmallSize) / 2f

            // Shifts space toward the target large size while keeping the total unchanged. For
            // example, with target 40, a derived size of 35 and two mediums of 22.5, it shifts
            // min(5, 4.5) = 4.5, giving mediums of 20.25 and a large of 39.5.
            if (mediumCount > 0 && adjustedLargeSize != largeSize) {
                val adjustment = (largeSize - adjustedLargeSize) * largeCount
                val absAdjustment =
                    min(abs(adjustment), SCALE_FACTOR * adjustedMediumSize * mediumCount)
                if (adjustment > 0f) {
                    adjustedMediumSize -= absAdjustment / mediumCount
                    adjustedLargeSize += absAdjustment / largeCount
                } else {
                    adjustedMediumSize += absAdjustment / mediumCount
                    adjustedLargeSize -= absAdjustment / largeCount
                }
            }

            return ItemLayoutCandidate(
                priority,
                actualSmallSize,
                smallCount,
                adjustedMediumSize,
                mediumCount,
                adjustedLargeSize,
                largeCount
            )
        }
    }

    /**
     * With all three tiers, sizes must strictly fall from large to medium to small; with medium
     * absent, only large over small is checked.
     */
    fun isValid(): Boolean {
        if (largeCount <= 0 || smallCount <= 0 || mediumCount <= 0) {
            return if (largeCount > 0 && smallCount > 0) {
                largeSize > smallSize
            } else true
        }
        return largeSize > mediumSize && mediumSize > smallSize
    }
}
