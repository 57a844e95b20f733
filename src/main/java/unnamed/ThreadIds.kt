/*
 * Returns the id of the calling thread.
 */
package unnamed

internal fun getCurrentThreadId() = Thread.currentThread().id
