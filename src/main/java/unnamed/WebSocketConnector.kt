package unnamed

import security.crypto.StringDecoder
import okhttp3.WebSocket

/**
 * A WebSocket Connector based on the passed [WebSocket.Factory].
 *
 * @param webSocketFactory supplies the [WebSocket.Factory] used to create [WebSocket] instances;
 * it is invoked lazily on first use.
 */
class WebSocketConnector(
    webSocketFactory: () -> WebSocket.Factory
) : Connector {
    /**
     * Wraps an existing factory in a lambda so both constructors share the same lazy creation.
     */
    constructor(
        webSocketFactory: WebSocket.Factory
    ) : this({ webSocketFactory })

    /**
     * Created on first connect, not at construction.
     */
    val factory: WebSocket.Factory by lazy { webSocketFactory() }

    var closed = false

    @Throws(IllegalArgumentException::class)
    override fun connect(
        url: String,
        headers: List<NameValuePair>,
        listener: WebSocketListener2
    ): WebSocketConnection {
        // Connecting after close throws IllegalArgumentException.
        require(!closed) { StringDecoder.decode("PVC8et") }
        return JvmWebSocketListener(factory, url, headers, listener)
    }

    /**
     * Only blocks new connections; ones already returned stay open.
     */
    override fun close() {
        closed = true
    }
}
