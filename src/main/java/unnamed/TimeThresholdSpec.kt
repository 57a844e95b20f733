/*
 * A spec that holds when a context's end time minus its start time is below a millisecond
 * threshold, compared in nanoseconds. A context without an end time never satisfies it.
 */
package unnamed

import java.util.concurrent.TimeUnit

internal class TimeThresholdSpec @JvmOverloads constructor(
    val timeThresholdInMilliseconds: Long = DEFAULT_THRESHOLD_MILLIS) : Spec {

    /**
     * With the default 3000 ms this is 3,000,000,000 ns. Equality and hashing both use this
     * converted value.
     */
    private val timeThresholdInNanos = TimeUnit.MILLISECONDS.toNanos(timeThresholdInMilliseconds)

    override fun isSatisfiedBy(context: SpecContext) =
            context.endTime?.toLong()?.let { it - context.startTime < timeThresholdInNanos } ?: false

    fun isDefaultThreshold() = DEFAULT_THRESHOLD_MILLIS == timeThresholdInMilliseconds

    override fun equals(other: Any?) =
            if (this === other) true
            else (TimeThresholdSpec::class.java == other?.javaClass)
                 && timeThresholdInNanos == (other as TimeThresholdSpec).timeThresholdInNanos

    override fun hashCode() = timeThresholdInNanos?.hashCode() ?: 0

    companion object {
        const val DEFAULT_THRESHOLD_MILLIS = 3000L
    }
}
