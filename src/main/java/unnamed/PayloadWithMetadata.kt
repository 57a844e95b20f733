/*
 * Pairs a data byte array with metadata bytes, which default to a shared empty array. It replaces
 * data-class equality, hashing and text with versions based on array contents, so two instances
 * with equal bytes match.
 */
package unnamed

import crypto.strings.StringDecoder

data class PayloadWithMetadata(
    val data: ByteArray,
    val metadata: ByteArray = empty
) {
    
    companion object {
        
        val empty = byteArrayOf()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PayloadWithMetadata
        // Compares by content, not reference: two separate byteArrayOf(1) arrays count as equal
        // here.
        if (!data.contentEquals(other.data)) return false
        if (!metadata.contentEquals(other.metadata)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = data.contentHashCode()
        result = 31 * result + metadata.contentHashCode()
        return result
    }

    override fun toString(): String =
        buildString {
            append(StringDecoder.decode("PVC28G"))
            append("${data.contentToString()}")
            append(StringDecoder.decode("PVC28g"))
            append("${metadata.contentToString()}")
            append(StringDecoder.decode("PVC28l"))
        }
}
