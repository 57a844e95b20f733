package miriNor.op9R06.wPcVo0.zTN6r1

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each change to a function and compares equal by that function
class FunctionObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Equal to any Observer that is also a FunctionAdapter wrapping an equal function, so the same
     * lambda wrapped twice matches.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return functionDelegate == other.functionDelegate
    }

    /**
     * Hashes the wrapped function so that equal adapters share a hash code.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
