/*
 * Callable property reference whose invocation yields the value, exposing a typed getter and a
 * delegate.
 */
package unnamed

import kotlin.reflect.KProperty

interface PropertyReference<out V : Any?> : () -> V, KProperty<V> {
    interface Getter<out V> : () -> V, KProperty.Getter<V>

    @SinceKotlin("1.1")
    fun getDelegate(): Any?

    override val getter: Getter<V>

    fun get(): V
}
