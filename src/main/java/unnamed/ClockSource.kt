package unnamed

/**
 * A timed source bounded by a start and an end time.
 */
interface ClockSource : TimedSource {
    val startTime: Long
    val endTime: Long
}
