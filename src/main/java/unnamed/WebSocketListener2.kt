/*
 * Receives WebSocket callbacks for opening, text and binary messages, closing with an optional
 * code and reason, and failure.
 */
package unnamed

import com.apollographql.apollo.exception.ApolloException

@ExperimentalApi3
interface WebSocketListener2 {

  fun onFailure(cause: ApolloException)
  fun onMessage(text: String)
  fun onOpen()
  fun onClosed(code: Int?, reason: String?)
  fun onBinaryMessage(data: ByteArray)
}
