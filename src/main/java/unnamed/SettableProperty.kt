/*
 * Mutable property wrapper that adds a setter to PropertyBase. The Setter is built lazily on first
 * access, and set passes values on to it. Setter.invoke sends values back through setPropertyValue
 * to the owning property.
 */
package unnamed

class SettableProperty<V> : PropertyBase<V>, MutableAccessor<V> {

    /**
     * With PUBLICATION, several threads may run createSetter at once, but only the first result is
     * stored and returned to all of them.
     */
    private val setterLazy: Lazy<Setter<V>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        createSetter(this)
    }

    constructor(container: DeclarationContainer, name: String, signature: String, boundReceiver: Any?) : super(container, name, signature, boundReceiver)

    constructor(container: DeclarationContainer, descriptor: PropertyDescriptor) : super(container, descriptor)

    override val setter: Setter<V>
        get() = setterLazy.value

    override fun set(value: V) {
        setter.call(value)
    }

    class Setter<R>(override val property: SettableProperty<R>) : PropertyImpl.Accessor<R>(),
        MutableAccessor.Setter<R> {

        fun setPropertyValue(value: R) {
            property.set(value)
        }

        override fun invoke(value: R) {
            setPropertyValue(value)
        }
    }
}

private fun <V> createSetter(property: SettableProperty<V>): SettableProperty.Setter<V> = SettableProperty.Setter(property)
