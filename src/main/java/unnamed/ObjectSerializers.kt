/*
 * Wraps a name and a serializer into an ObjectDescriptor by passing an anonymous
 * GeneratedSerializer whose child list holds just that serializer, so the descriptor can reach it.
 */
package unnamed

import crypto.strings.StringDecoder

object ObjectSerializers {
    @ExperimentalSerializationApi
    public fun <T> createObjectSerializer(name: String, serializer: KSerializer<T>): SerialDescriptor {
        // The wrapped serializer only supplies its child serializers; all other members fail.
        return ObjectDescriptor(name, object : GeneratedSerializer<T> {
            override val descriptor: SerialDescriptor get() = error(StringDecoder.decode("PVCxhu"))

            override fun serialize(encoder: Encoder, value: T) {
                error(StringDecoder.decode("PVCxh3"))
            }

            // A new one-element array is built on each call.
            override fun childSerializers(): Array<KSerializer<*>> = arrayOf(serializer)

            override fun deserialize(decoder: Decoder): T = error(StringDecoder.decode("PVCxhU"))
        })
    }
}
