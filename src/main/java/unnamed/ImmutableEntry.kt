package unnamed

// Read-only map entry; setting a value is not supported.
class ImmutableEntry<K, V>(
    override val key: K,
    override val value: V
) : Map.Entry<K, V>
