package unnamed

/**
 * The interface representing a builder for the configuration object [TracerConfig].
 */
@NoOpImplementation(publicNoOpImplementation = true)
interface TracerConfigBuilder {
    /**
     * Specifies the name of the service.
     */
    fun withServiceName(serviceName: String): TracerConfigBuilder

    /**
     * Sets the Trace Rate Limit.
     * @param traceRateLimit the trace rate limit, at least 1
     */
    fun withTraceRateLimit(@IntRange(from = 1L, to = 2147483647L) traceRateLimit: Int): TracerConfigBuilder

    /**
     * Sets the Sample Rate, which controls what percent of traces to collect.
     * @param sampleRate the percent of traces to collect, between 0 and 100
     */
    fun withSampleRate(@FloatRange(from = 0.0, to = 100.0) sampleRate: Double): TracerConfigBuilder

    /**
     * Specifies whether or not tracing should be enabled.
     * @param enabled whether tracing is enabled
     */
    fun withEnabled(enabled: Boolean): TracerConfigBuilder

    /**
     * Sets the tracing header types to inject.
     */
    fun withTracingHeaders(tracingHeadersTypes: Set<TracingHeaderType>): TracerConfigBuilder

    /**
     * The minimum amount of spans to trigger a Payload flush.
     * @param partialFlushMinSpans the minimum amount of Spans to trigger a Payload flush
     */
    fun withPartialFlushMinSpans(partialFlushMinSpans: Int): TracerConfigBuilder

    /**
     * Adds a static tag as a key-value pair.
     */
    fun withTag(key: String, value: String): TracerConfigBuilder

    /**
     * Builds the [TracerConfig] object.
     */
    fun build(): TracerConfig
}
