/*
 * Writes a Float with encodeFloat and reads it with decodeFloat, as a FLOAT primitive whose
 * descriptor name is decoded at runtime.
 */
package unnamed

import crypto.strings.StringDecoder

@InternalSerializerApi
object FloatSerializer : SerializerExternal<Float> {

    override val descriptor: SerialDescriptor =
        PrimitiveDescriptor(StringDecoder.decode("PVCu1i"), PrimitiveKind.FLOAT)

    override fun serialize(encoder: Encoder, value: Float) {
        encoder.encodeFloat(value)
    }

    override fun deserialize(decoder: Decoder): Float {
        return decoder.decodeFloat()
    }
}
