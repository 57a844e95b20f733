/*
 * Wraps another animation spec so that its vectorized form starts only after a fixed delay in
 * nanoseconds. Equality covers both the wrapped spec and the delay.
 */
package unnamed

import androidx.compose.runtime.Immutable

/**
 * An animation spec that delays the start of [animationSpec] by [startDelayNanos] nanoseconds.
 */
@Immutable
class DelayedAnimationSpec<T>(
    val animationSpec: AnimationSpec<T>,
    val startDelayNanos: Long
) : AnimationSpec<T> {

    /**
     * Vectorizes the wrapped spec with the same converter and passes the result, together with the
     * delay, to DelayedAnimationVectorSpec.
     */
    override fun <V : AnimationVector> vectorize(
        converter: TwoWayConverter<T, V>
    ): VectorizedAnimationSpec<V> = DelayedAnimationVectorSpec(animationSpec.vectorize(converter), startDelayNanos)

    /**
     * Uses a star projection, so specs with different type arguments can still be equal.
     */
    override fun equals(other: Any?): Boolean =
        other is DelayedAnimationSpec<*> &&
            other.startDelayNanos == startDelayNanos && other.animationSpec == animationSpec
    override fun hashCode(): Int = animationSpec.hashCode() * 31 + startDelayNanos.hashCode()
}
