/*
 * Wraps a one-argument function as a LiveData observer that passes each value straight to that
 * function.
 */
package elrolia.cYYl96.wCJe34.uPUws8.loM3B6

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(
    val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two observers are equal when both expose the same delegate function, which keeps equals
     * consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? Observer<*>)?.let { it as? FunctionAdapter }?.let { function == it.getFunctionDelegate() } ?: false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
