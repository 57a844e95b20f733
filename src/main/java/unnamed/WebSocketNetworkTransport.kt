/*
 * Runs Apollo operations over WebSocket connections and returns each operation as a flow of
 * responses. The transport hands its settings to one delegate. Each collection of an execute flow
 * connects through that delegate, sends its request and stops the operation when collection ends.
 * The Builder fills in defaults and requires a server URL.
 */
package unnamed

import com.apollographql.apollo.exception.ApolloException
import crypto.strings.StringDecoder
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import java.util.UUID

@ApolloExperimental
class WebSocketNetworkTransport internal constructor(
    private val webSocketEngine: WebSocketEngine,
    private val serverUrl: String,
    private val wsProtocol: WsProtocol,
    private val connectionAcknowledgeTimeout: Timeout,
    private val pingInterval: Timeout?,
    private val idleTimeout: Timeout,
    private val parserFactory: ParserFactory,
) : RequestExecutor {
    /**
     * Built once per transport, so every execute flow, notifyError and dispose use the same
     * delegate.
     */
    private val delegate = WebSocketDelegateJdbc(
        webSocketEngine = webSocketEngine,
        serverUrl = serverUrl,
        wsProtocol = wsProtocol,
        connectionAcknowledgeTimeout = connectionAcknowledgeTimeout,
        pingInterval = pingInterval,
        idleTimeout = idleTimeout
    )

    /**
     * The block runs again for each collection. The unlimited buffer keeps the producing side from
     * suspending when the collector falls behind.
     */
    override fun <D : Operation.Data> execute(request: ApolloRequest<D>): Flow<SubscriptionResponse<D>> {
        // Every collection after the first one sends the request with a fresh UUID.
        var needAddingOperationId = false
        return callbackFlow {
            val websocketRequest =  when {
               needAddingOperationId -> {
                   val tempDescriptor = request.toBuilderWithOperation(request.operation)
                   tempDescriptor.requestUuid = UUID.randomUUID()
                   tempDescriptor.build()
               }
               else -> request
            }
            // This is set after the choice above, so only the first run of the block sees false.
            // The flag belongs to this returned flow, not to the transport.
            needAddingOperationId = true
            // The parser is created from the original request, while the callback receives the
            // possibly rebuilt request and this producer scope.
            val interceptor = SubscriptionFlowCallback(websocketRequest, this, parserFactory.create(request))
            // Missing HTTP headers are replaced by an empty list.
            val connection = delegate.connect(websocketRequest.httpHeaders ?: emptyList())
            connection.sendRequest(websocketRequest, interceptor)
            // Suspends until the flow closes or its collector cancels, then stops this operation
            // on the connection.
            awaitClose {
                connection.stopOperation(websocketRequest)
            }
        }.buffer(Int.MAX_VALUE)
    }

    /**
     * Passes the exception to the delegate's upgrade and does nothing else.
     */
    fun notifyError(reason: ApolloException){
        delegate.upgrade(reason)
    }


    override fun dispose() {
        delegate.close()
    }

    @ApolloExperimental
    class Builder {
        private var webSocketEngine: WebSocketEngine? = null
        private var serverUrl: String? = null
        private var wsProtocol: WsProtocol? = null
        private var connectionAcknowledgeTimeout: Timeout? = null
        private var pingInterval: Timeout? = null
        private var idleTimeout: Timeout? = null
        private var parserFactory: ParserFactory? = null

        fun webSocketEngine(webSocketEngine: WebSocketEngine?): Builder = apply {
            this.webSocketEngine = webSocketEngine
        }

        fun serverUrl(serverUrl: String?): Builder = apply {
            this.serverUrl = serverUrl
        }

        fun wsProtocol(wsProtocol: WsProtocol?): Builder = apply {
            this.wsProtocol = wsProtocol
        }

        fun connectionAcknowledgeTimeout(connectionAcknowledgeTimeout: Timeout?): Builder = apply {
            this.connectionAcknowledgeTimeout = connectionAcknowledgeTimeout
        }

        fun pingInterval(pingInterval: Timeout?): Builder = apply {
            this.pingInterval = pingInterval
        }

        fun idleTimeout(idleTimeout: Timeout?): Builder = apply {
            this.idleTimeout = idleTimeout
        }

        @ApolloExperimental
        fun parserFactory(parserFactory: ParserFactory?): Builder = apply {
            this.parserFactory = parserFactory
        }

        /**
         * Unset options get defaults: the default engine, GraphQLWsProtocol with a null-returning
         * lambda, a 10-second acknowledge timeout, a 60-second idle timeout and
         * DefaultParserFactory. pingInterval may stay null.
         */
        fun build(): WebSocketNetworkTransport {
            return WebSocketNetworkTransport(
                webSocketEngine = webSocketEngine ?: WebSocketClients.default(),
                serverUrl = checkNotNull(this.serverUrl) {
                    // If serverUrl was never set, build throws IllegalStateException with this
                    // decoded message.
                    StringDecoder.decode("PVCH3f")
                },
                wsProtocol = wsProtocol ?: GraphQLWsProtocol { null },
                connectionAcknowledgeTimeout = connectionAcknowledgeTimeout ?: Timeout.of(10, TimeUnit.Seconds),
                pingInterval = pingInterval,
                idleTimeout = idleTimeout ?: Timeout.of(60, TimeUnit.Seconds),
                parserFactory = parserFactory ?: DefaultParserFactory,
            )
        }
    }
}
