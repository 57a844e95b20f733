/*
 * Combines two IntrinsicMeasurePolicy instances into one that reports, for each of left, top,
 * bottom and right, the larger of the two inner values. Left and right are queried with a layout
 * direction, while top and bottom depend only on density. Equality and hashing are structural over
 * the two wrapped policies, so two wrappers around equal pairs compare equal.
 */
package unnamed

import security.crypto.StringDecoder

@ExperimentalHover
class MaxIntrinsicsMeasurePolicy(
    @JvmField val first: IntrinsicMeasurePolicy,
    @JvmField val second: IntrinsicMeasurePolicy
) : IntrinsicMeasurePolicy {

    /**
     * Each side asks both policies and keeps the larger result; for example, 4 from first and 8
     * from second gives 8, so the result is never smaller than either input.
     */
    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
        return maxOf(
            first.getLeft(density, layoutDirection),
            second.getLeft(density, layoutDirection)
        )
    }

    override fun getTop(density: Density): Int {
        return maxOf(first.getTop(density), second.getTop(density))
    }

    override fun getBottom(density: Density): Int {
        return maxOf(first.getBottom(density), second.getBottom(density))
    }

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int {
        return maxOf(
            first.getRight(density, layoutDirection),
            second.getRight(density, layoutDirection)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaxIntrinsicsMeasurePolicy) return false
        return other.first == first && other.second == second
    }

    override fun hashCode(): Int {
        var result: Int = first.hashCode()
        // The second hash is multiplied by 31 before the first is added; for example, a first hash
        // of 2 and a second hash of 3 give 3 * 31 + 2 = 95.
        result = second.hashCode() * 31 + result
        return result
    }

    override fun toString(): String {
        // Builds a decoded prefix, first, a decoded separator, second and a closing parenthesis,
        // in that order.
        return StringBuilder(StringDecoder.decode("PVCUfj")).append(first).append(
            StringDecoder.decode(
                "PVCUf7"
            )
        ).append(second).append(')').toString()
    }
}
