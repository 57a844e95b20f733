/*
 * Builds a descriptor whose name, element count, nullability, kind and constructor parameters all
 * come from one DescriptorSource.
 */
package unnamed

internal class DelegatingDescriptor(
    delegate: DescriptorSource
) : BaseDescriptor(
    serialName = HttpMethod2.format(delegate.origin().name()),
    elementsCount = delegate.elementCount(),
    isNullable = delegate.isNullable(),
    kind = delegate.kind(),
    primaryConstructorParameters = AttributeMapper.map(delegate.attributes)
)
