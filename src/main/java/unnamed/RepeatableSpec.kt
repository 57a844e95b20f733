/*
 * Describes an animation that repeats a timed animation with a repeat mode and a start offset.
 * toVectorized converts the inner animation with the given converter, then wraps it, with the same
 * mode and offset, in a VectorizedRepeatingSpec. Equality and hashing use just these three
 * properties.
 */
package unnamed

public class RepeatableSpec<T>(
    public val animation: TimedAnimationSpec<T>,
    public val repeatMode: RepeatBehavior = RepeatBehavior.Restart,
    public val initialStartOffset: InitialOffset = InitialOffset(0)
) : AnimationSpecification<T> {

    /**
     * Hidden two-argument form kept for compiled callers; it fixes the start offset at
     * InitialOffset(0).
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This constructor has been deprecated")
    public constructor(
        animation: TimedAnimationSpec<T>,
        repeatMode: RepeatBehavior = RepeatBehavior.Restart
    ) : this(animation, repeatMode, InitialOffset(0))

    override fun <V : AnimVector> toVectorized(converter: ValueVectorConverter<T, V>): VectorizedSpec<V> =
        VectorizedRepeatingSpec(animation.toVectorized(converter), repeatMode, initialStartOffset)

    override fun equals(other: Any?): Boolean {
        if (other !is RepeatableSpec<*>) return false

        return other.animation == animation &&
                other.repeatMode == repeatMode &&
                other.initialStartOffset == initialStartOffset
    }

    override fun hashCode(): Int {
        // Folds the three hashes in order with multiplier 31, matching the fields equals compares.
        return (animation.hashCode() * 31 + repeatMode.hashCode()) * 31 + initialStartOffset.hashCode()
    }
}
