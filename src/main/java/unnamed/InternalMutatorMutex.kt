/*
 * Lets coroutines run blocks one at a time, where a newer caller of equal or higher priority
 * cancels the block currently running. mutate and mutateWith register a Mutator for their scope's
 * job in currentMutator, then take the mutex, run the block and release it. A caller that finds a
 * higher-priority mutator installed is cancelled instead. tryLockAndRun skips registration and
 * only runs when the lock is free.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import crypto.strings.StringDecoder

@ExperimentalHover
internal class InternalMutatorMutex {
    
    /**
     * Holds the mutator whose block is running or waiting; null when none is installed.
     */
    private val currentMutator = AtomicReference<Mutator?>(null)

    private val mutex = Mutex()

    class Mutator(val priority: MutatePriority, val job: Job) {
        // Uses >=, so a new mutator of equal priority replaces the running one.
        fun takesPriorityOver(other: Mutator) = priority >= other.priority

        fun cancelJob() {
            job.cancel()
        }
    }

    suspend fun <R> mutate(
        priority: MutatePriority = MutatePriority.Default,
        block: suspend () -> R
    ) = coroutineScope {
        val mutator = Mutator(priority, coroutineContext[Job]!!)
        // Registration comes before lock(), so the displaced block is cancelled and can release
        // the lock.
        enqueueMutator(mutator)

        mutex.lock()

        try {
            block()
        } finally {
            // Compare-and-set leaves in place any newer mutator that has already replaced this
            // one.
            currentMutator.compareAndSet(mutator, null)
            mutex.unlock()
        }
    }

    suspend fun <T, R> mutateWith(
        receiver: T,
        priority: MutatePriority = MutatePriority.Default,
        block: suspend T.() -> R
    ) = coroutineScope {
        val mutator = Mutator(priority, coroutineContext[Job]!!)
        enqueueMutator(mutator)

        mutex.lock()

        try {
            block(receiver)
        } finally {
            currentMutator.compareAndSet(mutator, null)
            mutex.unlock()
        }
    }

    /**
     * Returns false without waiting if the lock is held; it is never cancelled by mutate.
     */
    fun tryLockAndRun(block: () -> Unit): Boolean {
        return mutex.tryLock().also {
            if (it) {
                try {
                    block()
                } finally {
                    mutex.unlock()
                }
            }
        }
    }

    // Installs the mutator unless the current one has higher priority, then cancels the replaced one.
    private fun enqueueMutator(mutator: Mutator) {
        var oldMutator: Mutator?
        do {
            oldMutator = currentMutator.get()
            if (oldMutator != null && !mutator.takesPriorityOver(oldMutator)) {
                throw CancellationException(StringDecoder.decode("PVCTcY"))
            }
        } while (!currentMutator.compareAndSet(oldMutator, mutator))

        // Cancels only after the swap succeeds, so only the replaced mutator is cancelled.
        oldMutator?.cancelJob()
    }
}
