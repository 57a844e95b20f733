/*
 * Forwards the events of one subscription request into a channel. Parsed data is sent as
 * responses, while errors and completion close the channel, and an error first sends a response
 * carrying its exception.
 */
package unnamed

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.SubscriptionOperationException

internal class SubscriptionFlowCallback<D : Operation.Data>(
    private val request: ApolloRequest<D>,
    private val producerScope: ChannelSender<SubscriptionResponse<D>>,
    private val parser: ResponseParser<D>
) : ResponseCallback {

    override fun onResponse(response: Any?) {
        // A null parse result is dropped and nothing is sent.
        parser.parse(response)?.let(producerScope::trySend)
    }

    override fun onPayload(payload: Any?) {
        SubscriptionOperationException(request.operation.name(), payload).also {
            producerScope.trySend(buildErrorResponse(it))
        }.also { producerScope.close() }
    }

    override fun onFailure(cause: ApolloException) {
        cause.let(::buildErrorResponse).also(producerScope::trySend).also {
            producerScope.close()
        }
    }

    override fun onComplete() {
        producerScope.close()
    }

    /**
     * Error responses carry the request's operation and UUID, with the exception set.
     */
    private fun buildErrorResponse(cause: ApolloException) =
        SubscriptionResponse.Builder<D>(request.operation, request.requestUuid).apply {
            exception = cause
        }.build()
}
