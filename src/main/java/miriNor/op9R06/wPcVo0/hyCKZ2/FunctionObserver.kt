package miriNor.op9R06.wPcVo0.hyCKZ2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to a function and is equal to any adapter wrapping the same function.
internal class FunctionObserver(private val consumer: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        consumer.invoke(value)
    }

    /**
     * Exposes the wrapped function so equality and hashing follow it rather than this wrapper
     * instance.
     */
    override fun getFunctionDelegate(): Function<*> {
        return consumer
    }

    /**
     * Two adapters around the same function compare equal, so removing an observer works with a
     * fresh wrapper.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
