package unnamed

/**
 * A SpanBuilder is used to configure and create a new span for tracing.
 */
@NoOpImplementation
interface SpanBuilder {
    /**
     * Sets a tag on the Span.
     * @param key the tag's name
     * @param value the tag's value
     */
    fun setTag(key: String, value: Any?): SpanBuilder

    /**
     * Sets a long tag on the Span.
     * @param key the tag's name
     * @param value the tag's value
     */
    fun setLongTag(key: String, value: Long?): SpanBuilder

    /**
     * Sets a double tag on the Span.
     * @param key the tag's name
     * @param value the tag's value
     */
    fun setDoubleTag(key: String, value: Double?): SpanBuilder

    /**
     * Sets the origin on the Span.
     * @param origin the origin's name
     */
    fun setOrigin(origin: String?): SpanBuilder

    /**
     * Adds a link to the Span being built.
     * @param link the link to associate with the span
     */
    fun addLink(link: SpanLink): SpanBuilder

    /**
     * Sets the local parent of the Span.
     * @param parentSpan the parent span for this new span
     */
    fun setParent(parentSpan: Span?): SpanBuilder

    /**
     * Sets the parent context on the Span.
     * @param parentContext the parent context for this span
     */
    fun setParentContext(parentContext: SpanContext?): SpanBuilder

    /**
     * Sets the Span name.
     * @param resourceName The span name
     */
    fun setResourceName(resourceName: String?): SpanBuilder

    /**
     * Makes this Span a root.
     */
    fun asRoot(): SpanBuilder

    /**
     * Sets a manual start timestamp on the Span.
     * @param micros epoch time in microseconds
     */
    fun setStartTime(micros: Long): SpanBuilder

    /**
     * Starts a new Span with the given configurations.
     */
    fun start(): Span
}
