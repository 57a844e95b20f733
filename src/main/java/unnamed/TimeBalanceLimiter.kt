/*
 * Limits work by a budget of execution time. Consume subtracts execution time in nanoseconds from
 * a balance. Refill restores the balance linearly from the milliseconds elapsed, up to a cap.
 * TryAcquire refills, records the timestamp and allows work only while the balance is
 * non-negative.
 */
package unnamed

import java.util.concurrent.TimeUnit
import kotlin.math.min

class TimeBalanceLimiter(val maxTimeBalancePerSecondInMs: Long = DEFAULT_MAX_BALANCE) : RateLimiter {

    companion object {
        const val DEFAULT_MAX_BALANCE = 100L
    }

    /**
     * With the default of 100, this gives 0.1 ms of balance per elapsed ms.
     */
    private val balancePerMs = maxTimeBalancePerSecondInMs.toDouble() / TimeUnit.SECONDS.toMillis(1)

    @Volatile
    private var balanceNanos = TimeUnit.MILLISECONDS.toNanos(maxTimeBalancePerSecondInMs)

    @Volatile
    private var lastTimestamp: Long = 0

    override fun consume(executionTime: Long) {
        balanceNanos -= executionTime
    }

    override fun tryAcquire(timestamp: Long): Boolean {
        refill(timestamp)
        lastTimestamp = timestamp

        return balanceNanos >= 0
    }

    // Regains balance in proportion to the time since the last call, capped at the maximum.
    fun refill(timestamp: Long) {
        val deltaMs = timestamp - lastTimestamp
        // For example, 500 ms elapsed times 0.1 adds 50 ms, which is 50,000,000 ns.
        balanceNanos += (deltaMs * balancePerMs * TimeUnit.MILLISECONDS.toNanos(1)).toLong()

        // The cap also absorbs the first call, when lastTimestamp is 0 and the delta is the whole
        // timestamp.
        balanceNanos = min(TimeUnit.MILLISECONDS.toNanos(maxTimeBalancePerSecondInMs), balanceNanos)
    }
}
