/*
 * Groups an upstream stream with its extra buffer capacity, overflow strategy and execution
 * context.
 */
package unnamed

public class UpstreamBufferConfig<T>(
    @JvmField public val upstream: DataStream<T>,
    @JvmField public val extraBufferCapacity: Int,
    @JvmField public val onBufferOverflow: OverflowStrategy,
    @JvmField public val context: ExecutionContext
)
