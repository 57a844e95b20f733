/*
 * Contract for running a supplied no-argument block of work.
 */
package unnamed

interface BlockScheduler {
    fun runBlock(block: () -> Unit)
}
