package jalnonor.gA9KI4.qscKQ4.eC3lr0

import unnamed.KR1
import unnamed.MB3
import unnamed.MR1
import unnamed.sS1

// Adapts a one-argument function to an observer; two adapters are equal when they wrap equal functions.
class CallbackObserver(private val callback: KR1<Any?, *>) : MB3, sS1 {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
    override fun b(): MR1<*> = callback
    /**
     * Equal only to objects that are both MB3 and sS1 and wrap an equal function; hashCode uses
     * that same function.
     */
    override fun equals(other: Any?) = when (other) {
        is MB3 -> if (other is sS1) b() == other.b() else false
        else -> false
    }
    override fun hashCode() = b().hashCode()
}
