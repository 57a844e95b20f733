/*
 * Describes a single primitive value for kotlinx.serialization: it carries only a name and a kind
 * and has no elements, so every element query fails, and two descriptors are equal when both name
 * and kind match.
 */
package unnamed

import crypto.strings.StringDecoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

class PrimitiveDescriptor(
    override val serialName: String,
    override val kind: PrimitiveKind,
) : SerialDescriptor {
    override val isNullable: Boolean get() = false

    override val elementsCount: Int get() = 0

    override val annotations: List<Annotation> get() = emptyList()

    /**
     * A primitive has elementsCount 0, so every index or name lookup is out of range and throws
     * IllegalStateException.
     */
    override fun getElementDescriptor(index: Int): SerialDescriptor = throwUnsupported()

    override fun getElementIndex(name: String): Int = throwUnsupported()

    override fun getElementName(index: Int): String = throwUnsupported()

    override fun getElementAnnotations(index: Int): List<Annotation> = throwUnsupported()

    override fun isElementOptional(index: Int): Boolean = throwUnsupported()

    override val isInline: Boolean get() = false

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is PrimitiveDescriptor -> false
        else -> serialName == other.serialName && kind == other.kind
    }

    /**
     * Combines the same two fields that equals compares, so equal descriptors always share a hash
     * code.
     */
    override fun hashCode(): Int {
        val result = serialName.hashCode()
        return result + 31 * kind.hashCode()
    }

    override fun toString(): String = StringBuilder(StringDecoder.decode("PVCPa"))
        .append(serialName)
        .append(')')
        .toString()

    private fun throwUnsupported(): Nothing =
        throw IllegalStateException(StringDecoder.decode("PVCPz"))
}
