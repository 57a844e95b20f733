package unnamed

import protection.crypto.StringDecoder

/**
 * Describes a serial type that has no elements. The count is zero and every per-element query
 * throws IllegalStateException through fail. The name, kind and text form are fixed.
 */
internal object EmptyDescriptor : SerialDescriptor {
    override val serialName: String = StringDecoder.decode("PVCf8t")
    override val kind: DescriptorKind = StructuralKind.Singleton

    override val elementsCount: Int = 0
    override val isNullable: Boolean get() = false
    override val isInline: Boolean get() = false
    override val annotations: List<Annotation> get() = emptyList()
    override fun getElementName(index: Int): String = fail()
    override fun getElementIndex(name: String): Int = fail()
    override fun getElementAnnotations(index: Int): List<Annotation> = fail()
    override fun getElementDescriptor(index: Int): SerialDescriptor = fail()
    override fun isElementOptional(index: Int): Boolean = fail()

    fun fail(): Nothing {
        throw IllegalStateException(StringDecoder.decode("PVCf8j"))
    }

    /**
     * Equality is by identity, which fits a single object instance.
     */
    override fun equals(other: Any?): Boolean = this === other

    /**
     * The hash combines the name's hash with 31 times the kind's hash, so it matches across calls.
     */
    override fun hashCode(): Int = serialName.hashCode() + 31 * kind.hashCode()

    override fun toString(): String = StringDecoder.decode("PVCf8v")
}
