/*
 * Wraps a one-argument function as a lifecycle Observer: onChanged forwards each value to the
 * function, which also serves as the delegate for equality and hashing.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

// Observer wrapper that counts as equal to any other observer wrapping the same function.
private class ExpenseListObserverAdapter<R>(
    private val function: Function1<in R?, Unit>
) : Observer<R>, FunctionAdapter {
    override val functionDelegate: Function<*> = function

    override fun equals(other: Any?): Boolean {
        val thisObserver: FunctionAdapter? = if (this is Observer<*> && this is FunctionAdapter) this else null
        // Anything that is not both an Observer and a FunctionAdapter gets a null delegate, so it
        // never equals this wrapper.
        val otherObserver: FunctionAdapter? = if (other is Observer<*> && other is FunctionAdapter) other else null

        val thisDelegate: Function<*>? = thisObserver?.functionDelegate
        val otherDelegate: Function<*>? = otherObserver?.functionDelegate

        return thisDelegate == otherDelegate
    }

    /**
     * Hashing the delegate keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: R) {
        function(value)
    }
}
