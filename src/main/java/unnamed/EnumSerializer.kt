/*
 * Maps the constants of one enum type to and from their position in a values array for
 * kotlinx.serialization. The descriptor is built lazily on first use. It comes either from the
 * descriptor passed to the secondary constructor or from the constant names. Both serialize and
 * deserialize go through it, so its element order must match the values array.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import strings.crypto.StringDecoder

@wz4
class EnumSerializer<T : Enum<T>>(
    serialName: String,
    private val values: Array<T>
) : KSerializer<T> {
    /**
     * Set only by the secondary constructor, after the primary constructor has run. The lazy
     * descriptor reads it on first access.
     */
    private var explicitDescriptor: SerialDescriptor? = null

    constructor(serialName: String, values: Array<T>, descriptor: SerialDescriptor) : this(serialName, values) {
        explicitDescriptor = descriptor
    }

    override val descriptor: SerialDescriptor by lazy {
        explicitDescriptor ?: createEnumDescriptor(serialName)
    }

    /**
     * Adds one element per constant in array order, so element i of the descriptor names
     * values[i]. An empty array gives a descriptor with no elements.
     */
    fun createEnumDescriptor(serialName: String): SerialDescriptor {
        val enumDescriptor = kA1(serialName, values.size)
        values.forEach { enumDescriptor.addElement(it.name) }
        return enumDescriptor
    }

    override fun deserialize(decoder: Decoder): T {
        val index = decoder.decodeEnum(descriptor)
        // An index outside 0 until values.size, such as 3 for a three-constant array, raises
        // SerializationException instead of an out-of-bounds error.
        if (index < 0 || index >= values.size) {
            throw SerializationException(
                "$index${StringDecoder.decode("PVCdTh")}${descriptor.serialName}${StringDecoder.decode("PVCdRF")}${values.size}"
            )
        }
        return values[index]
    }

    override fun serialize(encoder: Encoder, value: T) {
        // indexOf compares by equality and returns -1 when the constant is not in the array, which
        // then fails here rather than writing a bad index.
        val index = values.indexOf(value)
        if (index == -1) {
            throw SerializationException(
                "$value${StringDecoder.decode("PVCdRY")}${descriptor.serialName}${StringDecoder.decode("PVCdRA")}${values.contentToString()}"
            )
        }
        encoder.encodeEnum(descriptor, index)
    }

    override fun toString() = "${StringDecoder.decode("PVCdRB")}${descriptor.serialName}>"
}
