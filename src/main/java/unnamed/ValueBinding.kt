/*
 * Binding over tV2 and QU2 whose d() returns a Handle; applyValue writes a value onto a receiver.
 */
package unnamed

internal interface ValueBinding<T, V> : tV2<T, V>, QU2<V> {

    override fun d(): Handle<T, V>

    fun applyValue(receiver: T, value: V)

    interface Handle<T, V> : zd2<T, V, ht6>, QU2.a<V>
}
