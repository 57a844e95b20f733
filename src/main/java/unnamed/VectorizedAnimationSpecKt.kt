/*
 * Converts vectorized animation specs between milliseconds and nanoseconds, builds spring specs
 * with per-dimension or shared spring values, and clamps play time into a finite spec's active
 * span after its delay.
 */
package unnamed

public fun <V : AnimationVector> VectorizedAnimationSpec<V>.getDurationMillis(
    initialValue: V,
    targetValue: V,
    initialVelocity: V
): Long {
    // Integer division truncates, so 2,999,999 ns gives 2 ms.
    return getDurationNanos(initialValue, targetValue, initialVelocity) / 1000000
}

public fun <V : AnimationVector> VectorizedAnimationSpec<V>.getValueFromMillis(
    playTimeMillis: Long,
    start: V,
    end: V,
    startVelocity: V
): V {
    // Multiplying by 1,000,000 turns milliseconds into nanoseconds; 16 ms becomes 16,000,000 ns.
    return getValueFromNanos(
        1000000 * playTimeMillis,
        start,
        end,
        startVelocity
    )
}

public fun <V : AnimationVector> createSpringSpec(
    visibilityThreshold: V?,
    dampingRatio: Float,
    stiffness: Float
): VectorizedSpringSpec {
    if (visibilityThreshold != null) {
        // One spring per dimension, each with that dimension's visibility threshold
        return object : VectorizedSpringSpec {
            private val values: Array<SpringValueImpl> = Array(visibilityThreshold.size) { index ->
                SpringValueImpl(dampingRatio, stiffness, visibilityThreshold[index])
            }

            override fun get(index: Int): SpringValueImpl {
                return values[index]
            }
        }
    }
    // Without a threshold every index returns one shared spring, whereas the array form above
    // throws for an index past the vector's size.
    return object : VectorizedSpringSpec {
        private val value: SpringValueImpl = SpringValueImpl(dampingRatio, stiffness)

        override fun get(index: Int): SpringValueImpl {
            return value
        }

    }
}
private val EmptyFloatArray = FloatArray(0)
private val EmptyIntArray = IntArray(0)
private val DefaultVector = VectorStorage(IntArray(2), FloatArray(2), arrayOf(FloatArray(2), FloatArray(2)))

/**
 * Subtracts the delay, then clamps to the range 0 to the duration. With a delay of 100 ms and a
 * duration of 300 ms, a play time of 50 ms gives 0, 250 ms gives 150 ms, and 500 ms gives 300 ms.
 */
fun VectorizedFiniteSpec<*>.clampPlayTime(playTime: Long): Long {
    val delayNanos = playTime - getDelayNanos()
    val durationNanos = getDurationNanos()
    return delayNanos.coerceAtLeast(0).coerceAtMost(durationNanos)
}
