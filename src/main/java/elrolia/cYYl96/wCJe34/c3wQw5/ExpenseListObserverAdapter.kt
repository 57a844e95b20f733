/*
 * Wraps a callback so it can be registered as an observer, passing each change notification
 * straight to it, with equality and hashing taken from the wrapped callback.
 */
package elrolia.cYYl96.wCJe34.c3wQw5

import unnamed.C81
import unnamed.E81
import unnamed.j91
import unnamed.qs2

/**
 * Observer adapter that relays notifications to a callback function.
 */
class ExpenseListObserverAdapter(
    @JvmField val function: C81<Any?, *>
) : qs2, j91 {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun b(): E81<*> {
        return function
    }

    /**
     * Any object implementing both interfaces whose b() returns an equal callback counts as equal,
     * so two adapters around one callback match.
     */
    override fun equals(other: Any?): Boolean {
        return other is qs2 &&
               other is j91 &&
               function == other.b()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
