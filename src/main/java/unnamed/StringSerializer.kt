/*
 * Serializes strings as a primitive STRING kind, passing values straight to the encoder's
 * encodeString and the decoder's decodeString.
 */
package unnamed

import protection.strings.StringDecoder

@Synthetic
public object StringSerializer : KSerializer<String> {

    override val descriptor: SerialDescriptor =
        PrimitiveDescriptor(StringDecoder.decode("PVCHMD"), PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String = decoder.decodeString()

    override fun serialize(encoder: Encoder, value: String) = encoder.encodeString(value)
}
