/*
 * Serializes a ULong as an inline Long under a fixed descriptor, keeping the 64 bits as they are.
 */
package unnamed

import crypto.strings.StringDecoder

internal object WoEncodedSerializer : Environment2<ULong> {
    override val descriptor: SerialDescriptor = ObjectSerializers.createObjectSerializer(StringDecoder.decode("PVCeYi"), BuiltinSerializers.serializer(LongCompanion))

    override fun encode(encoder: Encoder, value: ULong) {
        // The conversion keeps the bits, so ULong.MAX_VALUE is written as -1.
        encodeValue(encoder, value.toLong())
    }

    override fun decode(decoder: Decoder): ULong {
        val value: Long = decodeValue(decoder)
        // Reverses the encode step, so -1 reads back as ULong.MAX_VALUE.
        return value.toULong()
    }

    fun decodeValue(decoder: Decoder): Long {
        return decoder.decodeInline(descriptor).decodeLong()
    }

    fun encodeValue(encoder: Encoder, value: Long) {
        encoder.encodeInline(descriptor).encodeLong(value)
    }
}
