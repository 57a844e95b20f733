/*
 * Wraps a default factory in a FactoryState whose second argument is 0.
 */
package unnamed

internal object StateFactory2 {

    fun <T> createFactory(defaultFactory: () -> T): FactoryState<T> {
        return FactoryState(defaultFactory, 0)
    }
}
