/*
 * Opens an OkHttp WebSocket when constructed and bridges it to an ApolloWebSocketListener:
 * outgoing text and bytes go through the stored socket, and OkHttp callbacks are passed on to the
 * listener. A shared closed flag lets only the first of close, onClosing and onFailure act, so the
 * listener gets at most one onClosed or onFailure call.
 */
package unnamed

import com.apollographql.apollo.exception.ApolloNetworkException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * OkHttp-backed WebSocket engine for JVM.
 */
class JvmWebSocketListener(
    webSocketFactory: WebSocket.Factory,
    url: String,
    headers: List<RequestHeader>,
    private val listener: ApolloWebSocketListener,
) : WebSocketListener(), ApolloWebSocket {
    /**
     * Set once in init; the null-safe calls make send and close do nothing while it is unset.
     */
    private val socketRef = AtomicReference<WebSocket>()
    private val closed = AtomicBoolean(false)

    init {
        socketRef.set(
            webSocketFactory.newWebSocket(
                request = Request.Builder().url(url).headers(buildHeaders(headers)).build(),
                listener = this,
            ),
        )
    }

    /**
     * Repeated names stay as separate headers, since add appends rather than replaces.
     */
    fun buildHeaders(headers: List<RequestHeader>): Headers =
        Headers.Builder()
            .apply { headers.forEach { add(it.name, it.value) } }
            .build()

    override fun send(text: String) {
        socketRef.get()?.send(text)
    }

    override fun send(data: ByteArray) {
        socketRef.get()?.send(data.toByteString())
    }

    /**
     * Setting closed here makes later onClosing or onFailure calls do nothing, so the listener is
     * not told about a close started locally.
     */
    override fun close(code: Int, reason: String) {
        if (closed.compareAndSet(false, true)) {
            socketRef.get()?.close(code, reason)
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        listener.onOpen()
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        listener.onMessage(text)
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        listener.onBinaryMessage(bytes.toByteArray())
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        if (closed.compareAndSet(false, true)) {
            listener.onClosed(code, reason)
            // Echoes the peer's code and reason back to finish the closing handshake.
            socketRef.get()?.close(code, reason)
        }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        // Handled in onClosing.
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        if (closed.compareAndSet(false, true)) {
            listener.onFailure(ApolloNetworkException(t.message, t))
            // cancel drops the connection at once instead of sending a close frame.
            socketRef.get()?.cancel()
        }
    }
}
