package renvoRix.j40Dc9.kbeXT6.if1vj7

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; two instances are equal when they wrap the same function.
class FunctionObserver<T>(private val function: Function1<T, Unit>) :
	Observer<T>,
	FunctionAdapter {

	override val functionDelegate = function

	override fun onChanged(value: T) {
		function(value)
	}

	/**
	 * Equality accepts any Observer that is also a FunctionAdapter, so removing an observer
	 * wrapping the same function matches this one.
	 */
	override fun equals(other: Any?) =
		other is Observer<*> && other is FunctionAdapter &&
					functionDelegate == other.functionDelegate

	/**
	 * Hash follows the wrapped function so it stays consistent with equals.
	 */
	override fun hashCode(): Int {
		return functionDelegate.hashCode()
	}

}
