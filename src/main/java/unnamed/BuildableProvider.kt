package unnamed

/**
 * Provider that can hand out a [Builder] for its value.
 *
 * @param V The type of object created by the provider.
 */
interface BuildableProvider<V : Any> : BaseProvider<V> {

    /**
     * Returns a builder for creating instances of the object.
     * @return A builder for creating instances of the object.
     */
    fun createBuilder(): Builder<V>

    /**
     * Builder for a [BuildableProvider].
     * @property V The type of the provider object.
     */
    interface Builder<V : Any> : BaseProvider.Builder<V>, ScopedBuilder<BuilderScope>
}
