/*
 * Extension functions on Job and CoroutineContext for registering completion handlers, cancelling
 * a job or its children, and checking whether work is still active. The context-based variants
 * look up the Job element and do nothing, or report active, when the context has none. The hidden
 * deprecated variants keep older signatures, passing a Throwable cause through orJobCancellation
 * to cancelImpl on JobSupport instances.
 */
package unnamed

import crypto.strings.StringDecoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.JobCancellationException
import kotlin.jvm.JvmName

/**
 * JobSupport takes its direct path. Any other Job gets the three-argument overload, with the
 * onCancelling flag taken from the handler.
 */
public fun Job.invokeOnCompletion(
    invokeImmediately: Boolean = true,
    handler: CompletionHandler
): DisposableHandle =
    if (this is JobSupport) invokeOnCompletionImpl(invokeImmediately, handler)
    else invokeOnCompletion(handler.onCancelling(), invokeImmediately, handler::invoke)

/**
 * A context without a Job counts as active.
 */
public val CoroutineContext.isActive: Boolean get() = this[Job]?.isActive ?: true

/**
 * A non-null cause is returned unchanged. A null cause becomes a new exception that refers to the
 * job.
 */
public fun Throwable?.orJobCancellation(job: Job): Throwable =
    this ?: JobCancellationException(StringDecoder.dsdec("PVCEkA"), null, job)

public fun createCompletableJob(parent: Job? = null): CompletableJob = JobImpl(parent)

@JvmName("Job")
@Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
public fun Job(parent: Job? = null): Job = JobImpl(parent)


@Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
public fun CoroutineContext.cancel(): Unit = cancel(null)
public fun CoroutineContext.cancel(cause: CancellationException? = null) {
    this[Job]?.cancel(cause)
}

public fun Job.cancelWithMessage(message: String, cause: Throwable? = null) { cancel(ExceptionFactory.create(message, cause)) }

@Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
public fun CoroutineContext.cancelJobImpl(cause: Throwable? = null): Boolean {
    // Returns false without cancelling when the context has no Job or the Job is not a JobSupport.
    val job = this[Job] as? JobSupport ?: return false
    job.cancelImpl(cause.orJobCancellation(job))
    return true
}

/**
 * The job is cancelled first. Calling join alone would wait until the job finished on its own.
 */
public suspend fun Job.cancelAndJoin() {
    cancel()
    join()
}

@Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
public fun CoroutineContext.cancelChildren() = cancelChildren(null)

@Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
public fun CoroutineContext.cancelChildrenInternal(cause: Throwable? = null) {
    // With a null cause, each child gets an exception referring to the parent job, not to the
    // child.
    this[Job]?.let { for (child in it.children) (child as? JobSupport)?.cancelImpl(cause.orJobCancellation(it)) }
}

public fun CoroutineContext.cancelChildren(cause: CancellationException? = null) {
    this[Job]?.children?.forEach { it.cancel(cause) }
}

@Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
public fun Job.cancelChildren() = cancelChildren(null)

@Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
public fun Job.cancelChildrenInternal(cause: Throwable? = null) {
    children.forEach { (it as? JobSupport)?.cancelImpl(cause.orJobCancellation(this)) }
}

public fun Job.cancelChildren(cause: CancellationException? = null) {
    for (child in children) child.cancel(cause)
}

internal fun Job.disposeOnCompletion(handle: DisposableHandle): DisposableHandle =
    invokeOnCompletion(handler = DisposeOnCompletion(handle))

public fun CoroutineContext.ensureActive() {
   this[Job]?.ensureActive()
}

public fun Job.ensureActive() {
    // Throws whenever isActive is false, and the exception comes from the job itself.
    if (!isActive) throw getCancellationException()
}

/**
 * Throws IllegalStateException when the context has no Job, with the context appended to the
 * message.
 */
public fun CoroutineContext.getJob(): Job = checkNotNull(this[Job]) { StringDecoder.dsdec("PVCEkO") + this }
