/*
 * Turns a float decay spec into a fling approach: approach passes the scope, offset and velocity
 * to animateDecayFling and returns its result.
 */
package unnamed

class DecayFlingSpec(
    private val decayAnimationSpec: DecayAnimationSpec<Float>
) : FlingApproachAnimation<Float, FloatAnimationVector> {
    // Decays from the fling velocity, starting at zero.
    override suspend fun approach(
        scope: FlingScrollScope,
        offset: Float,
        velocity: Float,
        onAnimationStep: (Float) -> Unit
    ): FlingAnimationResult<Float, FloatAnimationVector> {
        // A new state is made on each call, so no progress carries over from an earlier fling.
        return animateDecayFling(
            scope,
            offset,
            createAnimationState(0f, velocity),
            decayAnimationSpec,
            onAnimationStep
        )
    }
}
