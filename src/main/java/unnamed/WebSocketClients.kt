/*
 * Builds WebSocketConnector engines from a given factory, a factory supplier, or a default
 * OkHttp-based factory.
 */
package unnamed

import okhttp3.WebSocket

@ExperimentalApi
fun webSocketEngine(webSocketFactory: WebSocket.Factory): WebSocketEngine {
    return WebSocketConnector(webSocketFactory)
}

fun webSocketEngine(): WebSocketEngine {
    // Passes a supplier, so the default factory is created only when the connector calls it.
    return WebSocketConnector { defaultWebSocketFactory() }
}

/**
 * Builds a client from okHttpClientBuilder and returns it as the WebSocket factory.
 */
fun defaultWebSocketFactory(): WebSocket.Factory {
    return okHttpClientBuilder()
        .build()
}

@ExperimentalApi
fun webSocketEngine(webSocketFactory: () -> WebSocket.Factory): WebSocketEngine {
    return WebSocketConnector(webSocketFactory)
}
