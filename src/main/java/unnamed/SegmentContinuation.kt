/*
 * Wraps a channel continuation as a SegmentWriter, casting it once to ChannelResult<E> and
 * forwarding every writeAt call to it unchanged.
 */
package unnamed

internal class SegmentContinuation<E>(
    cont: ChannelContinuation<in ChannelResult<E>>
) : SegmentWriter {

    @JvmField
    val continuation = cont as ChannelContinuation<ChannelResult<E>>

    override fun writeAt(segment: Segment<*>, index: Int) {
        continuation.writeAt(segment, index)
    }
}
