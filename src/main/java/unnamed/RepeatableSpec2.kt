package unnamed

import crypto.strings.StringDecoder

/**
 * Creates a repeatable animation that plays [animation] when running forward, and plays
 * [animation] in reverse when repeating in [RepeatMode.Reverse].
 * If [repeatMode] is set to [RepeatMode.Restart], the [animation] will start over
 * in each iteration. The number of [iterations] is passed as an argument.
 *
 * @param iterations the number of times to play an animation
 * @param animation animation spec that will be used to describe each iteration
 * @param repeatMode whether animation should repeat by starting from the beginning (i.e.
 *                   [RepeatMode.Restart]) or from the end (i.e. [RepeatMode.Reverse]). Defaults
 *                   to [RepeatMode.Restart].
 * @param initialStartOffset the amount of time offset for the start of this [RepeatableSpec2]. This can
 *                    be a positive value to indicate starting the animation some amount of time
 *                    later, or a negative value to start the repetition that has already been
 *                    `initialStartOffset` time into its duration.
 */
class RepeatableSpec2<V : AnimationVector>(
    private val iterations: Int,
    private val animation: DurationSpec<V>,
    private val repeatMode: RepeatMode = RepeatMode.Restart,
    initialStartOffset: StartOffset = StartOffset(0)
) : VectorSpec<V> {

    /**
     * At least one iteration is required, because getIterationPlayTime caps the iteration index at
     * iterations - 1 and getDurationNanos multiplies by iterations.
     */
    init {
        if (iterations < 1) {
            throw IllegalArgumentException(StringDecoder.decode("PVCOvG"))
        }
    }

    /**
     * The delay is inside each iteration, so it repeats every time: delay 50 ms plus duration 100
     * ms gives 150 ms per iteration, in nanoseconds.
     */
    internal val durationNanos =
        (animation.getDelayMillis() + animation.getDurationMillis()) * MillisToNanos
    /**
     * The offset is given in milliseconds and stored in nanoseconds to match durationNanos.
     */
    private val startOffsetNanos = initialStartOffset.value * MillisToNanos

    /**
     * HIDDEN removes this constructor from source resolution while keeping it in compiled output,
     * so existing binaries still link.
     */
    @Deprecated(
        "This method has been deprecated in favor of the constructor that " +
            "accepts start offset.",
        level = DeprecationLevel.HIDDEN
    )
    constructor(
        iterations: Int,
        animation: DurationSpec<V>,
        repeatMode: RepeatMode = RepeatMode.Restart
    ) : this(iterations, animation, repeatMode, StartOffset(0))

    /**
     * A positive offset shortens the total and a negative one lengthens it: 3 iterations of 100 ms
     * with a 20 ms offset last 280 ms.
     */
    override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long {
        return iterations * durationNanos - startOffsetNanos
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return animation.getValueFromNanos(
            getIterationPlayTime(playTimeNanos),
            initialValue,
            targetValue,
            getVelocityForPlayTime(playTimeNanos, initialValue, initialVelocity, targetValue)
        )
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return animation.getVelocityFromNanos(
            getIterationPlayTime(playTimeNanos),
            initialValue,
            targetValue,
            getVelocityForPlayTime(playTimeNanos, initialValue, initialVelocity, targetValue)
        )
    }

    /**
     * Getting the appropriate start value when repeat mode is set to [RepeatMode.Reverse].
     * For instance, when animation is playing in reverse, the most recent initial velocity
     * should be passed into [animation]'s velocity calculation functions. Same thing with
     * the last and current start value of the animation.
     */
    private fun getVelocityForPlayTime(
        playTimeNanos: Long,
        start: V,
        startVelocity: V,
        end: V
    ): V {
        // Past the first iteration, the velocity comes from the velocity at the end of that first
        // iteration. The inner call's play time plus offset equals durationNanos, so the recursion
        // stops after one level.
        return if (playTimeNanos + startOffsetNanos > durationNanos) {
            getVelocityFromNanos(durationNanos - startOffsetNanos, start, end, startVelocity)
        } else {
            startVelocity
        }
    }

    /**
     * Takes the total playtime across all iterations and returns the corresponding animation
     * playtime of the current iteration, based on the repeat mode and iteration count.
     *
     * When repeat mode is set to [RepeatMode.Reverse], this function returns the reverse of
     * [animation] at a reversed animation playtime for every other iteration.
     */
    private fun getIterationPlayTime(playTimeNanos: Long): Long {
        // While a positive offset has not yet elapsed, play time clamps to 0 and the animation
        // holds its start.
        if (playTimeNanos + startOffsetNanos <= 0) {
            return 0
        }
        val totalPlayTime = playTimeNanos + startOffsetNanos
        // Calculate the current iteration, cap the value to the last iteration when overflow
        val iteration = minOf(totalPlayTime / durationNanos, iterations.toLong() - 1)
        (totalPlayTime - iteration * durationNanos).let {
            return if (repeatMode == RepeatMode.Restart || iteration % 2 == 0L) {
                it
            } else {
                (iteration + 1) * durationNanos - totalPlayTime
            }
        }
    }
}
