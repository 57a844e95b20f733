/*
 * Builds a wrapped span context from string trace and span ids, and checks whether a context is
 * such a wrapper.
 */
package unnamed

@InternalApi
class TraceContextFactory {
    fun createSpanContext(traceId: String, spanId: String, samplingPriority: Int): TraceContext {
        // An id whose parsing throws NumberFormatException falls back to HttpMethod2.DEFAULT for
        // the trace and 0 for the span, rather than failing the call.
        val spanTraceId = try {
            HttpMethod2.parse(traceId)
        } catch (e: NumberFormatException) {
            HttpMethod2.DEFAULT
        }
        val spanCtx = try {
            SpanIds.parse(spanId)
        } catch (e: NumberFormatException) {
            0L
        }
        return TraceContextWrapper(
            InternalSpanContext(
                spanTraceId,
                spanCtx,
                samplingPriority,
                null,
                null,
                null
            )
        )
    }

    fun isSampledContext(context: TraceContext): Boolean = context is TraceContextWrapper &&
        context.delegate is InternalSpanContext
}
