/*
 * Wraps a function as an Observer. Equality and hash code follow the wrapped function, so two
 * adapters around the same function are equal.
 */
package prisanix.oB55R1.aBTJs0.tCEO45

import unnamed.FunctionAdapter
import unnamed.Observer

class ObserverAdapter<T>(override val function: Function1<T, Unit>) : Observer<T>,
    FunctionAdapter<Function1<T, Unit>> {

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter<*>) return false

        return function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(t: T) = function.invoke(t)
}
