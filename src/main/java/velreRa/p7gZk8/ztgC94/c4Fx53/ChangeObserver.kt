package velreRa.p7gZk8.ztgC94.c4Fx53

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a lambda to Observer; two adapters are equal when they wrap the same function.
internal class ChangeObserver<T:Any>(private val callback: (t: T?) -> Unit) : Observer<T?>,
    FunctionAdapter {

    override fun onChanged(value: T?) = callback(value)

    override val functionDelegate: Function<*> get() = callback

    /**
     * Equality goes by the wrapped callback, so a new adapter around the same lambda matches one
     * already registered.
     */
    override fun equals(other: Any?) = if (other is Observer<*> && other is FunctionAdapter) {
        callback == other.functionDelegate
    } else false

    /**
     * Hashes the callback to stay consistent with equals.
     */
    override fun hashCode(): Int = callback.hashCode()
}
