package unnamed

/**
 * Launches [block] without dispatching first. A dispatcher other than the fallback one is kept by
 * launching through a new scope built from this context; otherwise the fallback dispatcher is used.
 */
fun CoroutineScope.launchInContext(
        block: suspend CoroutineScope.() -> Unit): Job {
    val dispatcher = coroutineContext.dispatcher
    // A missing dispatcher and the fallback one both take the fallback branch.
    return if (dispatcher != null && dispatcher != FallbackDispatcher.get()) {
        // The wrapped dispatcher keeps the caller's dispatcher while the start stays undispatched.
        scopeOf(ScopedContext(coroutineContext, 0)).launch(
                DispatcherWrapper(dispatcher), LaunchMode.UNDISPATCHED, block)
    }
    else launch(FallbackDispatcher.get(), LaunchMode.UNDISPATCHED, block)
}
