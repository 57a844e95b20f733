/*
 * Wraps a plain function as a ValueObserver, so every changed value, null included, goes straight
 * to it.
 */
package miriNor.op9R06.wPcVo0.s9kv69

import kotlin.jvm.internal.FunctionAdapter

import unnamed.ValueObserver

class ObserverAdapter(
    val consumer: (Any?) -> Unit
) : ValueObserver, FunctionAdapter {

    override fun onChanged(t: Any?) {
        consumer.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = consumer

    /**
     * Equality and hashCode depend only on the wrapped function, so two adapters around the same
     * function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is ValueObserver && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
