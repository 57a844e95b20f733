/*
 * Forwards every resumption unchanged to a wrapped continuation while supplying its own coroutine
 * context, and shows up in coroutine stack walks only as a link to the wrapped frame.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class DelegatingContinuation<T>(
    uCont: Continuation<in T>,
    override val context: CoroutineContext,
) : Continuation<T>, CoroutineStackFrame {

    val delegate: Continuation<T> = uCont

    /**
     * Null when the wrapped continuation is not itself a stack frame, which ends the caller chain
     * at this object.
     */
    override val callerFrame: CoroutineStackFrame?
        get() {
            val delegate = this.delegate
            if (delegate is CoroutineStackFrame) {
                return delegate
            }
            return null
        }

    override fun getStackTraceElement(): StackTraceElement? {
        return null
    }

    override fun resumeWith(result: Result<T>) {
        this.delegate.resumeWith(result)
    }
}
