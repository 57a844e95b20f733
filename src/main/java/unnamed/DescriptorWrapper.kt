/*
 * Acts as a serial descriptor that reports its own serialName and forwards every other property
 * and element query to the wrapped delegate. Because of this it describes the same structure,
 * kind, annotations and nullability under a different name.
 */
package unnamed

internal class DescriptorWrapper(override val serialName: String, private val delegate: SerialDescriptor) :
    SerialDescriptor {

    override val isNullable: Boolean
        get() = delegate.isNullable

    /**
     * Index-taking methods pass the index through unchanged, so valid indices are those of the
     * delegate, 0 until elementsCount.
     */
    @ExperimentalSerializationApi
    override fun getElementIndex(name: String): Int =
        delegate.getElementIndex(name)

    @ExperimentalSerializationApi
    override fun getElementDescriptor(index: Int) = delegate.getElementDescriptor(index)
    override val elementsCount: Int
        get() = delegate.elementsCount

    @ExperimentalSerializationApi
    override fun getElementName(index: Int): String = delegate.getElementName(index)

    @ExperimentalSerializationApi
    override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)

    override val annotations: List<Annotation>
        get() = delegate.annotations

    @ExperimentalSerializationApi
    override fun isElementOptional(index: Int): Boolean = delegate.isElementOptional(index)

    override val isInline: Boolean
        get() = delegate.isInline

    /**
     * The kind is taken from the delegate as is, even though the name differs.
     */
    override val kind: SpacerBase
        get() = delegate.kind
}
