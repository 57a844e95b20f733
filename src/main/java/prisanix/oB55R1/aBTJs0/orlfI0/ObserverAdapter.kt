/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each changed value, which may be
 * null, to that function.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T : Any?>(private val function: Function1<T?, Unit>) :
    Observer<T?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashCode depend only on the wrapped function, so two adapters around the same
     * function count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T?) {
        function.invoke(value)
    }
}
