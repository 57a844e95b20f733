/*
 * Adapts a lambda to a LiveData Observer, forwarding each value to it and exposing it as the
 * function delegate that equality is based on.
 */
package prisanix.oB55R1.aBTJs0.k8caC0

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverWrapper(private val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        // Equal to any Observer adapter whose delegate equals this callback, so a new wrapper
        // around the same lambda matches one already registered; hashCode follows the callback to
        // stay consistent with this.
        return this.callback == other.functionDelegate
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
