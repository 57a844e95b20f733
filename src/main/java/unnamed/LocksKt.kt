/*
 * Inline locking helpers that run a block under a monitor or a ReentrantLock, and release the lock
 * even when the block throws.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock

@InlineApi
public inline fun <T> synchronizedWith(lock: Any, block: () -> T): T = synchronized(lock, block)

@InlineApi
public inline fun newLock(): ReentrantLock = ReentrantLock()

@InlineApi
public inline fun <T> ReentrantLock.withLock(block: () -> T): T {
    lock()
    try {
        return block()
    } finally {
        unlock()
    }
}
