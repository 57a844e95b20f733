package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Creates a supervisor job, optionally as a child of [parent].
 */
public fun fSupervisorJob(parent: Job? = null): CompletableJob = SupervisorJobImpl(parent, 0)

/**
 * Binary-compatible variant of [fSupervisorJob] that is typed as [Job].
 */
@Suppress("DeprecatedCallableAddReplaceWith")
@Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
@JvmName("SupervisorJob")
public fun fSupervisorJobCompat(parent: Job? = null): Job = SupervisorJobImpl(parent, 0)

/**
 * Runs [block] in a new supervisor coroutine that uses the caller's context and returns its result.
 */
public suspend fun <R> iscoroutineSupervisorScope(block: suspend CoroutineScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { uCont ->
        val coroutine = SupervisorCoroutine(uCont.context, uCont, 0)
        // The block gets the coroutine as its receiver; suspendCoroutineUninterceptedOrReturn lets
        // a result come back directly when the block finishes without suspending.
        startUndispatched(coroutine, true, coroutine, block)
    }
