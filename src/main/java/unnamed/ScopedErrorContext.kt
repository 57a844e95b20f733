package unnamed

import androidx.compose.runtime.q

/**
 * An [ErrorContext] that puts the frames of the writer's current parent group
 * before the frames of [errorContext].
 */
internal class ScopedErrorContext(
    private val errorContext: ErrorContext,
    private val writer: q
) : ErrorContext {
    override fun contextsAt(currentOffset: Int?): List<TraceFrame> {
        // The base context is always asked with null, so currentOffset only shapes this scope's
        // frames.
        val baseContext = errorContext.contextsAt(null)

        val currentGroup = writer.v

        // A negative group index gives just the base frames.
        if (currentGroup < 0) {
            return baseContext
        }

        val currentSlotContext = collectGroupFrames(
            writer,
            currentOffset,
            currentGroup,
            writer.X0(writer.b, currentGroup)
        )

        return currentSlotContext + baseContext
    }
}
