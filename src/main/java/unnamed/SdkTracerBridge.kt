/*
 * Links the tracer's active span to the telemetry core: linkTraceToLogs copies its trace and span
 * IDs in, while flush clears them.
 */
package unnamed

internal class SdkTracerBridge(
    private val sdkCore: TelemetryCore,
    private val tracer: TracerHolder
) : TraceLogLinker {

    override fun flush() {
        sdkCore.clearActiveTrace()
    }

    override fun linkTraceToLogs() {
        val sc = (tracer.activeSpan() as? TracedSpan)?.spanContext()
        // has to have a spanId and traceId to establish link
        if (sc != null) {
            val rumTraceId = sc.traceId.asNumber().toString()
            val rumSpanId = sc.spanId().asText()
            // Arguments go span ID first, then trace ID.
            sdkCore.setActiveTrace(rumSpanId, rumTraceId)
        }
    }

}
