/*
 * Resumes a wrapped continuation while saving and restoring thread context elements, keeping a
 * saved context and old-value pair in a ThreadLocal so that the pair belongs to one thread. The
 * constructor adds UndispatchedMarker to the context when it is absent. afterResume and
 * afterCompletionUndispatched restore the saved pair first. needsThreadLocalRestore tells
 * afterResume whether it must restore the context itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class UndispatchedCoroutine<in T>(
    context: CoroutineContext,
    uCont: Continuation<T>
) : ScopeCoroutine<T>(if (context[UndispatchedMarker] == null) context + UndispatchedMarker else context, uCont) {

    val threadLocalValues = ThreadLocal<Pair<CoroutineContext, Any?>>()
    @Volatile
    private var threadLocalIsSet = false

    /**
     * Without a CoroutineDispatcher interceptor, the context is updated and restored at once, and
     * the old value is kept for a later restore.
     */
    init {
        if (uCont.context[ContinuationInterceptor] !is CoroutineDispatcher) {
            val oldValue = ThreadContextKt.updateThreadContext(context, null)
            ThreadContextKt.restoreThreadContext(context, oldValue)
            saveThreadLocalValue(context, oldValue)
        }
    }

    override fun afterResume(state: Any?) {
        restoreThreadLocalValue()
        val uCont = this.uCont
        val result = recoverResult(state, uCont)
        val context = uCont.context
        val oldValue: Any? = ThreadContextKt.updateThreadContext(context, null)
        // A coroutine to check is looked up only when the update returned real thread elements.
        val undisp: UndispatchedCoroutine<T>? = if (oldValue !== ThreadContextKt.NO_THREAD_ELEMENTS)
            CoroutineContextKt.updateUndispatchedCompletion(uCont, context, oldValue) else null
        try {
            uCont.resumeWith(result)
        } finally {
            // The restore is skipped only when that coroutine saved a value and its slot is
            // already empty.
            if (undisp == null || undisp.needsThreadLocalRestore()) {
                ThreadContextKt.restoreThreadContext(context, oldValue)
            }
        }
    }

    override fun afterCompletionUndispatched() = restoreThreadLocalValue()

    /**
     * Returns false only when the flag is set and this thread's slot is null; in every case it
     * clears the slot.
     */
    fun needsThreadLocalRestore(): Boolean {
        val value = threadLocalIsSet && threadLocalValues.get() == null
        threadLocalValues.remove()
        return !value
    }

    fun restoreThreadLocalValue() {
        if (threadLocalIsSet) {
            threadLocalValues.get()?.let { (context, oldValue) -> ThreadContextKt.restoreThreadContext(context, oldValue) }
            threadLocalValues.remove()
        }
    }

    fun saveThreadLocalValue(context: CoroutineContext, oldValue: Any?) {
        threadLocalIsSet = true
        threadLocalValues.set(context to oldValue)
    }
}
