/*
 * Callbacks that report a network request's lifecycle: start, completion, failure or error,
 * cancellation, response size and timings.
 */
package unnamed

@InternalApi
interface RequestListener : Telemetry {

    /**
     * Attributes default to an empty map.
     */
    @InternalApi
    fun onStart(
        key: CacheKey,
        method: HttpMethod,
        url: String,
        attributes: Map<String, Any> = emptyMap()
    )

    @InternalApi
    fun onComplete()

    /**
     * Receives the stack trace already rendered as text, whereas onError receives the Throwable
     * itself.
     */
    @InternalApi
    fun onFailure(
        key: CacheKey,
        statusCode: Int?,
        message: String,
        source: ErrorSource,
        stackTrace: String,
        errorType: String?,
        attributes: Map<String, Any> = emptyMap(),
    )

    @InternalApi
    fun onError(
        key: CacheKey,
        statusCode: Int?,
        message: String,
        source: ErrorSource,
        throwable: Throwable,
        attributes: Map<String, Any> = emptyMap()
    )

    /**
     * Cancellation and timing accept any key, not only a CacheKey.
     */
    @InternalApi
    fun onCancel(key: Any)

    @InternalApi
    fun onResponseSize(
        key: CacheKey,
        statusCode: Int?,
        size: Long?,
        kind: NetworkKind,
        attributes: Map<String, Any> = emptyMap()
    )

    @InternalApi
    fun onTiming(key: Any, timing: NetworkTimings)
}
