/*
 * Stores a SizeF directly in the bundle of a saved-state encoder and reads it back from a
 * saved-state decoder. Other formats fail require with an IllegalArgumentException.
 */
package unnamed

import android.util.SizeF

import protect.strings.StringDecoder

/**
 * Serializer for [SizeF] that only works with [SavedStateEncoder] and [SavedStateDecoder].
 */
object SizeFSerializer : KSerializer<SizeF> {
    override val descriptor: SerialDescriptor =
        DescriptorFactory.buildClassDescriptor(StringDecoder.decode("PVCk2Q"))

    override fun deserialize(decoder: Decoder): SizeF {
        require(decoder is SavedStateDecoder) {
            decoderMismatchMessage(descriptor.serialName, decoder)
        }
        // Reads under the decoder's current key, which matches where serialize wrote it.
        return with(decoder) { bundle.readSizeF(key) }
    }

    override fun serialize(
        encoder: Encoder,
        value: SizeF,
    ) {
        require(encoder is SavedStateEncoder) {
            encoderMismatchMessage(descriptor.serialName, encoder)
        }
        with(encoder) { bundle.writeSizeF(key, value) }
    }
}
