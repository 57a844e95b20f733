/*
 * Mutable list base where subclasses supply size, get, removeAt, add and set; AbstractList builds
 * on these.
 */
package unnamed

import java.util.AbstractList

@SinceKotlin("1.1")
abstract class IndexedList<E> : AbstractList<E>(), MutableList<E> {
    abstract override val size: Int

    abstract override fun removeAt(index: Int): E

    abstract override fun add(index: Int, element: E)
    abstract override fun set(index: Int, element: E): E
}
