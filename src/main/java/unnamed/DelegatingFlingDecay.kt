/*
 * Wraps a fling decay spec, forwarding distance queries to it while always reporting zero
 * adjustment, whatever the velocity or offset.
 */
package unnamed

internal class DelegatingFlingDecay(
    private val delegate: FlingDecaySpec
) : FlingDecaySpec {
    override fun getFlingAdjustment(velocity: Float, decayOffset: Float): Float {
        return 0.0f
    }

    override fun getFlingDistance(velocity: Float): Float {
        return delegate.getFlingDistance(velocity)
    }
}
