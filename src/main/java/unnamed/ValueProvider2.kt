/*
 * A mutable state that also exposes the holder behind its value.
 */
package unnamed

internal interface ValueProvider2<T> : MutableState<T> {
    val valueHolder: ValueHolder<T>
}
