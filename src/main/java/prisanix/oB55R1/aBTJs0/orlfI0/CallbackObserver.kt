/*
 * Adapts a UnaryFunction into a ChangeObserver: each changed value goes straight to the function.
 * Equality and hashing follow the wrapped function, so separate wrappers around one function
 * match.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

import unnamed.BaseFunction
import unnamed.ChangeObserver
import unnamed.FunctionWrapper
import unnamed.UnaryFunction

class CallbackObserver(val function: UnaryFunction) : ChangeObserver, FunctionWrapper {

    override fun wrappedFunction(): BaseFunction<*> {
        return function
    }

    // Two observers are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        // Any object that is both ChangeObserver and FunctionWrapper can be equal to this one, not
        // only another CallbackObserver.
        return other is ChangeObserver && other is FunctionWrapper && wrappedFunction() == other.wrappedFunction()
    }

    override fun hashCode(): Int {
        return wrappedFunction().hashCode()
    }

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }
}
