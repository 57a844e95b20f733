/*
 * Serializes UShort as an inline wrapper over a signed Short. Values above 32767 wrap on the wire:
 * 40000 is written as -25536, and toUShort turns it back into 40000, so a round trip keeps the
 * value.
 */
import crypto.strings.StringDecoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.InlinePrimitiveDescriptor

@PublishedApi
internal object ShortSerializer : KSerializer<UShort> {
    override val descriptor: SerialDescriptor =
        InlinePrimitiveDescriptor(StringDecoder.decode("PVCY4a"), Short.serializer())

    override fun serialize(encoder: Encoder, value: UShort) {
        encoder.encodeInline(descriptor).encodeShort(value.toShort())
    }

    override fun deserialize(decoder: Decoder): UShort {
        return decoder.decodeInline(descriptor).decodeShort().toUShort()
    }
}
