package unnamed

/**
 * Provides the contract to deserialize an object.
 */
interface Serializer2<T> {
    /**
     * Descriptor for the serialized object.
     */
    val descriptor: SerialDescriptor

    /**
     * Deserializes and reads data of an object of type [T] with the given [decoder].
     */
    fun decode(decoder: Decoder): T
}
