/*
 * Wraps coroutine builders, defaulting to an empty context and the default start. Two of them
 * start a coroutine in the receiver scope and return a Deferred for the block's value or a Job.
 * Two suspend while the block runs in another context, and one blocks the calling thread until the
 * block completes.
 */
package unnamed

fun <T> CoroutineScope.channelFlowOf(
    context: CoroutineContextHolder = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: ComposeLambda2<CoroutineScope, Continuation<T>, Any?>
): Deferred<T> = Coroutines.async(this, context, start, block)

fun CoroutineScope.callbackFlowOf(
    context: CoroutineContextHolder = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: ComposeLambda2<CoroutineScope, Continuation<Unit>, Any?>
): Job = Coroutines.launch(this, context, start, block)

suspend fun <T> runInScope(
    dispatcher: IoDispatcher,
    block: ComposeLambda2<CoroutineScope, Continuation<T>, Any?>
): T = Coroutines.withContext(dispatcher, block)

@Throws(InterruptedException::class)
fun <T> runBlockingWith(
    context: CoroutineContextHolder = EmptyCoroutineContext,
    block: ComposeLambda2<CoroutineScope, Continuation<T>, Any?>
): T = BlockingCoroutines.runBlocking(context, block)

suspend fun <T> runWithContext(
    context: CoroutineContextHolder,
    block: ComposeLambda2<CoroutineScope, Continuation<T>, Any?>
): T = Coroutines.withContext(context, block)
