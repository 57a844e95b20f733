package unnamed

/**
 * Transforms given scheduler to [CoroutineDispatcher].
 */
public fun Scheduler.toCoroutineDispatcher(): CoroutineDispatcher =
    if (this is DispatcherScheduler) dispatcher else SchedulerDispatcher(this)

/**
 * Hidden from source but kept in the binary, so already compiled callers of asCoroutineDispatcher
 * that expect a SchedulerDispatcher still link.
 */
@Deprecated(
    message = "Since 1.4.2, binary compatibility with earlier versions",
    level = DeprecationLevel.HIDDEN
)
@JvmName("asCoroutineDispatcher")
public fun Scheduler.asCoroutineDispatcherCompat(): SchedulerDispatcher =
    SchedulerDispatcher(this)

/**
 * Transforms a given dispatcher to [Scheduler].
 */
public fun CoroutineDispatcher.asScheduler(): Scheduler = if (this is SchedulerDispatcher) {
    scheduler
} else {
    DispatcherScheduler(this)
}

/**
 * Schedules [block] through the runnable produced by [adaptForScheduling]. The returned [Disposable]
 * skips the task if it is disposed before the task runs and cancels a pending delayed run.
 */
public fun CoroutineScope.scheduleTask(
    block: Runnable,
    delayMillis: Long,
    adaptForScheduling: (suspend () -> Unit) -> Runnable
): Disposable {
    val context = coroutineContext
    // Stays null unless a delayed run is registered, so disposing before that only marks the
    // disposable and task() skips via the isDisposed check.
    var handle: DisposableHandle? = null
    val disposable = DisposableFactory.fromRunnable {
        handle?.dispose()
    }
    val runnable = SchedulingHooks.onSchedule(block)
    suspend fun task() {
        if (disposable.isDisposed) return
        try {
            // Lets cancellation interrupt a blocking run; failures go to the undeliverable handler
            // because no caller receives them.
            runInterruptible { runnable.run() }
        } catch (ex: Throwable) {
            handleUndeliverableException(ex, context)
        }
    }
    val taskHandle = adaptForScheduling(::task)

    // Nothing gets scheduled once the scope is no longer active
    if (!isActive) return NoOpDisposable.INSTANCE

    // A zero or negative delay invokes the adapted runnable directly and registers no timeout, so
    // there is no handle to cancel.
    if (delayMillis <= 0L) {
        taskHandle.run()
        return disposable
    }

    handle = context.delay.invokeOnTimeout(delayMillis, taskHandle, context)
    return disposable
}
