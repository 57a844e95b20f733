/*
 * A base serializer that puts any java.io.Serializable value into saved state under the encoder's
 * key and reads it back under the decoder's key. It works only with SavedStateEncoder and
 * SavedStateDecoder. With any other format, require throws an IllegalArgumentException.
 */
package unnamed

import java.io.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import protection.strings.StringDecoder

abstract class JavaSerializableSerializer<T : Serializable> : KSerializer<T> {
    final override val descriptor: SerialDescriptor = buildClassSerialDescriptor(StringDecoder.decode("PVCmU"))

    @Suppress("UNCHECKED_CAST")
    final override fun deserialize(decoder: Decoder): T {
        require(decoder is SavedStateDecoder) { decoderMismatchMessage(descriptor.serialName, decoder)  }
        // The cast to T is unchecked, so a stored value of another Serializable type fails only
        // where the caller uses it.
        return bundleGetSerializable(decoder.savedState, decoder.key, Serializable::class) as T
    }

    final override fun serialize(encoder: Encoder, value: T) {
        require(encoder is SavedStateEncoder) { encoderMismatchMessage(descriptor.serialName, encoder)  }
        bundlePutSerializable(encoder.savedState, encoder.key, value)
    }
}
