/*
 * Wraps NetworkRequest.Builder in a chainable API bound to one NetworkEngine. Each setter changes
 * the single wrapped builder and returns this, so calls can be chained. execute builds a request
 * from whatever has been set so far and hands it to the engine.
 */
package unnamed

class RequestBuilder(val engine: NetworkEngine, method: RequestMethod, url: String) {
    private val requestBuilder = NetworkRequest.Builder(method, url)

    fun withExecutionContext(executionContext: KtorAttributes): RequestBuilder {
        requestBuilder.addExecutionContext(executionContext)
        return this
    }

    fun addHeader(name: String, value: String): RequestBuilder {
        requestBuilder.addHeader(name, value)
        return this
    }

    fun replaceHeaders(headers: List<NameValuePair>): RequestBuilder {
        requestBuilder.replaceHeaders(headers)
        return this
    }

    fun setBody(body: RequestPayload): RequestBuilder {
        requestBuilder.body = body
        return this
    }

    suspend fun execute(): NetworkResponse? {
        // Builds from the same wrapped builder each time, so setters called after execute change
        // what a later execute sends; the result may be null.
        return engine.execute(requestBuilder.build())
    }

    fun addHeaders(headers: List<NameValuePair>): RequestBuilder {
        requestBuilder.addHeaders(headers)
        return this
    }
}
