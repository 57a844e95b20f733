/*
 * Implements EventStrategy with no behaviour: there is no listener and no metadata, and every
 * callback does nothing.
 */
package unnamed

internal class NoOpEventStrategy : EventStrategy {

    override val listener: EventStrategy.Listener? = null
    override val metadata: ByteArray? = null

    override fun flush() {}
    override fun setTarget(targetStrategy: EventStrategy) {}
    override fun onBatchSent(batchId: String) {}
    override fun onBatchFailed(batchId: String) {}

    override fun accept(
        event: PayloadWithMetadata, batchMetadata: ByteArray?, eventType: EventType
    ): Boolean {
        // Always refuses the event, whatever its type or batch metadata.
        return false
    }
}
