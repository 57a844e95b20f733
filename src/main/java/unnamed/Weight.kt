/*
 * Wraps a Float multiplier in an inline value class, exposes it as asFloat and offers zero,
 * negative-half and half constants.
 */
package unnamed

/**
 * A multiplier value.
 */
@ExperimentalHover
@Immutable
@JvmInline
value class Weight(private val multiplier: Float) {
    val asFloat
        get() = multiplier

    companion object {
        @StableValue
        val zero: Weight = Weight(0.0f)

        @StableValue
        val negativeHalf: Weight = Weight(-0.5f)

        @StableValue
        val half: Weight = Weight(0.5f)
    }
}
