package elrolia.cYYl96.wCJe34.c3wQw5

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; two observers are equal when they wrap the same function.
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches any Observer that is also a FunctionAdapter, so another wrapper class around the
     * same function counts as equal.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    /**
     * Hashes only the function, consistent with equals.
     */
    override fun hashCode() = function.hashCode()

    override fun onChanged(it: Any?) {
        function(it)
    }
}
