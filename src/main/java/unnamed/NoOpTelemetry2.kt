/*
 * Telemetry implementation that keeps only an enabled flag: setEnabled and isEnabled round-trip
 * it, while every recording, span, attribute and lifecycle call returns without effect, and the
 * two getters return null or an empty map.
 */
package unnamed

internal class NoOpTelemetry2 : Telemetry {
    /**
     * Starts false, and changing it changes nothing else, since no other method reads it.
     */
    private var enabled: Boolean = false

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun isEnabled(): Boolean = enabled

    override fun flush() {}
    override fun reset() {}
    /**
     * Always null, so callers must handle having no session.
     */
    override fun getSession(): TelemetrySession? = null

    /**
     * Operation start, finish and failure calls keep no state, so a finish or fail needs no
     * earlier start.
     */
    override fun startOperation(
        name: String,
        operationKey: String?,
        attributes: Map<String, Any?>,
    ) {
    }

    override fun finishOperation(
        name: String,
        operationKey: String?,
        attributes: Map<String, Any?>,
    ) {
    }

    override fun failOperation(
        name: String,
        operationKey: String?,
        failureReason: FailureReason,
        attributes: Map<String, Any?>,
    ) {
    }

    /**
     * Request and network calls are dropped; no key is tracked between startRequest and
     * recordNetworkRequest.
     */
    override fun startRequest(
        key: String,
        method: HttpMethod,
        url: String,
        attributes: Map<String, Any?>,
    ) {
    }

    override fun recordNetworkRequest(
        key: String,
        statusCode: Int?,
        size: Long?,
        kind: NetworkKind,
        attributes: Map<String, Any?>,
    ) {
    }

    override fun recordEvent(
        key: Any,
        name: String,
        attributes: Map<String, Any?>,
    ) {
    }

    /**
     * Errors, throwables and log messages are discarded, and the throwable is never rethrown.
     */
    override fun recordError(
        key: String,
        statusCode: Int?,
        message: String,
        source: ErrorSource,
        stackTrace: String,
        errorType: String?,
        attributes: Map<String, Any?>,
    ) {
    }

    override fun recordThrowable(
        key: String,
        statusCode: Int?,
        message: String,
        source: ErrorSource,
        throwable: Throwable,
        attributes: Map<String, Any?>,
    ) {
    }

    override fun logError(
        message: String,
        source: ErrorSource,
        throwable: Throwable?,
        attributes: Map<String, Any?>,
    ) {
    }

    override fun logMessage(
        message: String,
        source: ErrorSource,
        stacktrace: String?,
        attributes: Map<String, Any?>,
    ) {
    }

    /**
     * Attribute setters and removers store nothing, so getAttributes still returns an empty map
     * afterwards.
     */
    override fun setAttribute(
        key: String,
        value: Any?,
    ) {
    }

    override fun setGlobalAttribute(
        name: String,
        value: Any,
    ) {
    }

    override fun removeGlobalAttribute(name: String) {}

    override fun removeAttribute(key: String) {}

    override fun setContext(
        key: Any,
        attributes: Map<String, Any?>,
    ) {
    }

    /**
     * Spans are not paired: endSpan without a matching startSpan is accepted silently.
     */
    override fun startSpan(
        type: SpanType,
        name: String,
        attributes: Map<String, Any?>,
    ) {
    }

    override fun endSpan(
        type: SpanType,
        name: String,
        attributes: Map<String, Any?>,
    ) {
    }

    override fun recordSpan(
        type: SpanType,
        name: String,
        attributes: Map<String, Any?>,
    ) {
    }

    override fun addAttributes(attributes: Map<String, Any?>) {}
    override fun getAttributes(): Map<String, Any?> = emptyMap()

    /**
     * The callback is never stored or invoked.
     */
    override fun setCallback(callback: (String) -> Unit) {}

    override fun removeAttributes(attributes: MutableCollection<String>) {}

    override fun setFeatureFlags(featureFlags: Map<String, Any?>) {}

    /**
     * Has no effect, because no attributes are kept to overwrite.
     */
    override fun setOverwriteMode(overwrite: Boolean) {}
}
