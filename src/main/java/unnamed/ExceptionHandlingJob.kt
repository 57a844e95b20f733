/*
 * A Unit-result coroutine built on AbstractCoroutine. The two constructors differ only in whether
 * the parent job is attached, and the failure hook hands exceptions to handleCoroutineException.
 */
package unnamed

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine whose uncaught exceptions are passed to the exception handling of its context.
 */
@OptIn(InternalCoroutinesApi::class)
open class ExceptionHandlingJob : AbstractCoroutine<Unit> {
    constructor(parentContext: CoroutineContext, active: Boolean) : super(parentContext, true, active)

    constructor(parentContext: CoroutineContext, initParentJob: Boolean, active: Boolean) :
        super(parentContext, initParentJob, active)

    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        // Returning true tells the job machinery that the exception was dealt with.
        return true
    }
}
