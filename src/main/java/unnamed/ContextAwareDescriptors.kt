/*
 * Recovers the class captured by a contextual descriptor and looks up contextual serializer
 * descriptors registered for it in a serializers module.
 */
package unnamed

/**
 * Delegating descriptors are unwrapped recursively; any other descriptor yields null.
 */
@ExperimentalSerializationApi
public val SerialDescriptor.capturedKClass: KClass<*>?
    get() = when (this) {
        is ContextualDescriptor -> context
        is DelegatingDescriptor -> original.capturedKClass
        else -> null
    }

@ExperimentalSerializationApi
public fun SerializersModuleCollector.findContextual(descriptor: SerialDescriptor): SerialDescriptor? {
    return descriptor.capturedKClass?.let { kClass ->
        getContextual(kClass)?.descriptor
    }
}

@ExperimentalSerializationApi
public fun SerializersModuleCollector.findAllContextual(descriptor: SerialDescriptor): List<SerialDescriptor> {
    val kClass = descriptor.capturedKClass ?: return emptyList()
    // Maps every serializer registered under that class to its descriptor; a missing entry gives
    // an empty list.
    return (this as SerializersModuleImpl).contextual[kClass]?.values.orEmpty().map { serializer -> serializer.descriptor }
}

public fun SerialDescriptor.withContext(context: KClass<*>): SerialDescriptor =
    ContextualDescriptor(this, context)
