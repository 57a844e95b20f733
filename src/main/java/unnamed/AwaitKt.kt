package unnamed

/**
 * Awaits all deferred values of this collection and returns their results.
 * An empty collection gives an empty list.
 */
public suspend fun <T> Collection<Deferred<T>>.awaitAll(): List<T> {
    // Returns early, so no AwaitAllOperation is built for an empty collection.
    if (isEmpty()) return emptyList()
    return AwaitAllOperation(toTypedArray()).await()
}

/**
 * Awaits all given deferred values and returns their results.
 * No arguments give an empty list.
 */
public suspend fun <T> awaitAll(vararg deferreds: Deferred<T>): List<T> {
    if (deferreds.isEmpty()) return emptyList()
    return AwaitAllOperation(deferreds).await()
}

/**
 * Joins each job of this collection in turn.
 */
public suspend fun Collection<Job>.joinAll(): Unit = forEach { it.join() }

/**
 * Joins the jobs in argument order, and each join suspends until that job completes.
 */
public suspend fun joinAll(vararg jobs: Job): Unit = jobs.forEach { it.join() }
