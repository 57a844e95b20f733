package unnamed

/**
 * A concrete no-op implementation of [Telemetry].
 */
class NoOpTelemetry : Telemetry {

    /**
     * The callback is never invoked, so its value is never computed.
     */
    override fun recordMetric(metricName: String, tags: Map<String, String>, callback: () -> Double) {
        // No-Op
    }

    /**
     * Returns a fresh no-op operation on every call.
     */
    override fun startOperation(operation: String): TelemetryOperation {
        return NoOpTelemetryOperation()
    }
}
