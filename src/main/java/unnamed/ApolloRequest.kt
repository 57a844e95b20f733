/*
 * ApolloRequest pairs an operation with per-request execution options, and its Builder collects
 * those options through chained setters before build() copies them into an immutable request. Most
 * options are nullable and stay null unless a setter is called. toBuilder and
 * toBuilderWithOperation go the other way: they copy every field back into a fresh Builder, so a
 * request can be changed and rebuilt, even around an operation with a different data type.
 */
package unnamed

import java.util.UUID

/**
 * Represents a request to be executed by the ApolloClient
 */
class ApolloRequest<D : Operation.Data>(
    val operation: Operation<D>,
    val requestUuid: UUID,
    override val executionContext: KtorAttributes,
    override val httpMethod: HttpMethod?,
    override val httpHeaders: List<NameValuePair>?,
    override val sendApqExtensions: Boolean?,
    override val sendDocument: Boolean?,
    override val enableAutoPersistedQueries: Boolean?,
    override val canBeBatched: Boolean?,
    val ignoreApolloClientHttpHeaders: Boolean?,
    @property:ExperimentalApi3
    val retryOnError: Boolean?,
    @property:ExperimentalApi3
    val failFastIfOffline: Boolean?,
    internal val sendEnhancedClientAwareness: Boolean
) : ExecutionOptions {

    /**
     * Keeps the same operation, so the resulting Builder has the same data type D as this request.
     */
    fun toBuilder(): Builder<D> = toBuilderWithOperation(operation)

    @ExperimentalApi3
    fun <E : Operation.Data> toBuilderWithOperation(operation: Operation<E>): Builder<E> {
        return Builder(operation)
            .setRequestUuid(requestUuid)
            .setExecutionContextFrom(executionContext)
            .setHttpMethod(httpMethod)
            .setHttpHeaders(httpHeaders)
            .setSendApqExtensions(sendApqExtensions)
            .setSendDocument(sendDocument)
            .setEnableAutoPersistedQueries(enableAutoPersistedQueries)
            .setCanBeBatched(canBeBatched)
            .setRetryOnError(retryOnError)
            .setFailFastIfOffline(failFastIfOffline)
            .setIgnoreApolloClientHttpHeaders(ignoreApolloClientHttpHeaders)
            .setSendEnhancedClientAwareness(sendEnhancedClientAwareness)
    }

    @Suppress("unused")
    class Builder<D : Operation.Data>(val operation: Operation<D>) : MutableExecutionOptions<Builder<D>> {
        var requestUuid: UUID? = null
            private set
        /**
         * Starts empty. addExecutionContext merges new attributes into it through plus, while
         * setExecutionContextFrom discards whatever was there.
         */
        override var executionContext: KtorAttributes = KtorAttributes.Empty
            private set
        override var httpMethod: HttpMethod? = null
            private set
        override var httpHeaders: List<NameValuePair>? = null
            private set
        override var sendApqExtensions: Boolean? = null
            private set
        override var sendDocument: Boolean? = null
            private set
        override var enableAutoPersistedQueries: Boolean? = null
            private set
        override var canBeBatched: Boolean? = null
            private set

        var ignoreApolloClientHttpHeaders: Boolean? = null
            private set
        @ExperimentalApi3
        var retryOnError: Boolean? = null
            private set
        @ExperimentalApi3
        var failFastIfOffline: Boolean? = null
            private set
        /**
         * Defaults to true, while every other flag here defaults to null.
         */
        var sendEnhancedClientAwareness: Boolean = true
            private set

        override fun setHttpHeaders(httpHeaders: List<NameValuePair>?): Builder<D> {
            this.httpHeaders = httpHeaders
            return this
        }

        override fun setHttpMethod(httpMethod: HttpMethod?): Builder<D> {
            this.httpMethod = httpMethod
            return this
        }

        /**
         * Set this to true to ignore the http headers set on the client
         */
        fun setIgnoreApolloClientHttpHeaders(ignoreApolloClientHttpHeaders: Boolean?): Builder<D> {
            this.ignoreApolloClientHttpHeaders = ignoreApolloClientHttpHeaders
            return this
        }

        /**
         * Unlike the other setters this takes a non-null value, so a UUID set here cannot be
         * cleared back to null.
         */
        fun setRequestUuid(requestUuid: UUID): Builder<D> {
            this.requestUuid = requestUuid
            return this
        }

        @ExperimentalApi3
        fun setRetryOnError(retryOnError: Boolean?): Builder<D> {
            this.retryOnError = retryOnError
            return this
        }

        override fun setSendApqExtensions(sendApqExtensions: Boolean?): Builder<D> {
            this.sendApqExtensions = sendApqExtensions
            return this
        }

        override fun setSendDocument(sendDocument: Boolean?): Builder<D> {
            this.sendDocument = sendDocument
            return this
        }

        override fun addExecutionContext(executionContext: KtorAttributes): Builder<D> {
            // Merging means repeated calls accumulate attributes instead of overwriting the whole
            // context.
            this.executionContext = this.executionContext.plus(executionContext)
            return this
        }

        fun setSendEnhancedClientAwareness(sendEnhancedClientAwareness: Boolean): Builder<D> {
            this.sendEnhancedClientAwareness = sendEnhancedClientAwareness
            return this
        }

        /**
         * Replaces the whole context, dropping anything earlier addExecutionContext calls added.
         */
        fun setExecutionContextFrom(executionContext: KtorAttributes): Builder<D> =
            apply { this.executionContext = executionContext }

        /**
         * A null list is treated as empty, so the first call yields a one-element list. Names are
         * not deduplicated, so two calls with the same name keep both pairs. List plus builds a
         * new list each time.
         */
        override fun addHttpHeader(name: String, value: String): Builder<D> =
            apply { this.httpHeaders = httpHeaders.orEmpty() + NameValuePair(name, value) }

        override fun setCanBeBatched(canBeBatched: Boolean?): Builder<D> = apply { this.canBeBatched = canBeBatched }

        override fun setEnableAutoPersistedQueries(enableAutoPersistedQueries: Boolean?): Builder<D> =
            apply { this.enableAutoPersistedQueries = enableAutoPersistedQueries }

        @ExperimentalApi3
        fun setFailFastIfOffline(failFastIfOffline: Boolean?): Builder<D> =
            apply { this.failFastIfOffline = failFastIfOffline }

        /**
         * If no UUID was set, each build() call draws a new random one, so two builds from the
         * same Builder get different ids.
         */
        fun build(): ApolloRequest<D> {
            return ApolloRequest(
                operation = operation,
                requestUuid = requestUuid ?: UUID.randomUUID(),
                executionContext = executionContext,
                httpMethod = httpMethod,
                httpHeaders = httpHeaders,
                sendApqExtensions = sendApqExtensions,
                sendDocument = sendDocument,
                enableAutoPersistedQueries = enableAutoPersistedQueries,
                canBeBatched = canBeBatched,
                retryOnError = retryOnError,
                failFastIfOffline = failFastIfOffline,
                ignoreApolloClientHttpHeaders = ignoreApolloClientHttpHeaders,
                sendEnhancedClientAwareness = sendEnhancedClientAwareness,
            )
        }

    }
}
