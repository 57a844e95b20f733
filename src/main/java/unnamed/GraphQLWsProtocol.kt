/*
 * Builds and reads the JSON-shaped messages of a WebSocket protocol. Outgoing messages are maps
 * passed to OutgoingMessages.fromMap, and incoming text is parsed into IncomingMessage subtypes.
 * Every key, fixed value and error fragment comes from StringDecoder.decode at call time.
 * startOperation and stopOperation tie a message to an operation through the request's
 * requestUuid, which parseMessage later reads back as a correlation id. connectionPayload is the
 * only constructor state and is invoked on each connectionInit call.
 */
package unnamed

import crypto.strings.StringDecoder
import okio.Buffer

@ExperimentalApi3
class GraphQLWsProtocol(
    val connectionPayload: suspend () -> Any? = { null },
) : WsProtocol {
    // The name is decoded again on every read rather than stored in a field.
    override val name: String
        get() = StringDecoder.decode("PVCxmB")

    // Builds three entries: a fixed kind value, the request UUID as a string, and the body built
    // by RequestPayloadBuilder.Default.
    override suspend fun <D : Operation.Data> startOperation(request: ApolloRequest<D>): OutgoingMessage {
        return OutgoingMessages.fromMap(
            mapOf(
                StringDecoder.decode("PVCxaN") to StringDecoder.decode("PVCxap"),
                StringDecoder.decode("PVCxa0") to request.requestUuid.toString(),
                StringDecoder.decode("PVCxa6") to RequestPayloadBuilder.Default.build(request)
            )
        )
    }

    override suspend fun connectionInit(): OutgoingMessage {
        val map = mutableMapOf<String, Any>(
            StringDecoder.decode("PVCxaD") to StringDecoder.decode("PVCxaL")
        )
        // A null result from the suspending supplier, which is the default, leaves only the single
        // fixed entry; any other value is added under a second key.
        val payload = connectionPayload()
        if (payload != null) {
            map[StringDecoder.decode("PVCxaW")] = payload
        }
        return OutgoingMessages.fromMap(map)
    }

    // Carries the same UUID string that startOperation sent, so both messages name the same
    // operation.
    override fun <D : Operation.Data> stopOperation(request: ApolloRequest<D>): OutgoingMessage {
        return OutgoingMessages.fromMap(
            mapOf(
                StringDecoder.decode("PVCxaz") to StringDecoder.decode("PVCxaq"),
                StringDecoder.decode("PVCxaa") to request.requestUuid.toString()
            )
        )
    }

    override fun parseMessage(text: String): IncomingMessage {
        // Any exception here becomes a ParseErrorMessage that wraps the raw text. This includes a
        // top-level JSON value that is not an object, because the cast then throws
        // ClassCastException inside the try.
        val data: Map<String, Any?> = try {
            val buffer = Buffer()
            buffer.writeUtf8(text)
            JsonParsing.readAny(JsonParsing.newReader(buffer)) as Map<String, Any?>
        } catch (e: Exception) {
            return ParseErrorMessage("${StringDecoder.decode("PVCxmV")}$text${StringDecoder.decode("PVCxam")}")
        }
        // A missing or non-string kind field yields a ParseErrorMessage rather than an exception.
        val type = data[StringDecoder.decode("PVCxaZ")] as? String
            ?: return ParseErrorMessage("${StringDecoder.decode("PVCxaK")}$text${StringDecoder.decode("PVCxam")}")
        return when (type) {
            // These three kinds all need a string correlation id. If the id is absent, the whole
            // message is reported as a parse error.
            StringDecoder.decode("PVCxao"), StringDecoder.decode("PVCxa4"), StringDecoder.decode("PVCxas") -> {
                val correlationId = data[StringDecoder.decode("PVCxav")] as? String
                    ?: return ParseErrorMessage("${StringDecoder.decode("PVCxaC")}$text${StringDecoder.decode("PVCxam")}")
                when (type) {
                    // The response and payload variants both take the same data field, which may
                    // be null; the signal variant takes only the id.
                    StringDecoder.decode("PVCxas") -> IdentifiedResponse(correlationId, data[StringDecoder.decode("PVCxah")])
                    StringDecoder.decode("PVCxa4") -> IdentifiedSignal(correlationId)
                    StringDecoder.decode("PVCxao") -> IdentifiedPayloadMessage(correlationId, data[StringDecoder.decode("PVCxah")])
                    else -> error(StringDecoder.decode("PVCxmF"))
                }
            }
            // Kinds without an id map to singleton control objects, and any other kind value is
            // echoed inside the error text.
            StringDecoder.decode("PVCxat") -> ControlSignal
            StringDecoder.decode("PVCxac") -> ControlReply
            StringDecoder.decode("PVCxa5") -> ControlNotice
            else -> ParseErrorMessage("${StringDecoder.decode("PVCxaj")}$type${StringDecoder.decode("PVCxa7")}$text${StringDecoder.decode("PVCxam")}")
        }
    }

    // Builds a fresh single-entry map on each call.
    override fun pingMessage(): OutgoingMessage {
        return OutgoingMessages.fromMap(mapOf(StringDecoder.decode("PVCxmP") to StringDecoder.decode("PVCxmY")))
    }

    // Has the same single-entry shape as pingMessage but uses its own decoded key and value.
    override fun pongMessage(): OutgoingMessage {
        return OutgoingMessages.fromMap(mapOf(StringDecoder.decode("PVCxmA") to StringDecoder.decode("PVCxmO")))
    }
}
