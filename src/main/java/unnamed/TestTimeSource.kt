/*
 * A manual nanosecond time source whose reading moves only when advanceBy is called. Marks taken
 * from it therefore measure exactly the advanced durations. A mark is taken at construction.
 */
package unnamed

import kotlin.time.AbstractLongTimeSource
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import protection.strings.StringDecoder

@OptIn(ExperimentalTime::class)
@SinceKotlin("1.9")
class TestTimeSource : AbstractLongTimeSource(DurationUnit.NANOSECONDS) {
    private var reading: Long = 0L

    init {
        markNow()
    }

    override fun read(): Long = reading

    fun advanceBy(duration: Duration) {
        val durationInThisUnit = duration.toLong(unit)
        // a saturated (infinite) value cannot be added directly, so advance in two halves
        if ((durationInThisUnit - 1L) or 1L == Long.MAX_VALUE) {
            val halfDuration = duration / 2
            val halfDurationInUnit = halfDuration.toLong(unit)
            // If even half is still clamped, the total cannot fit, so it throws before the reading
            // changes.
            if ((halfDurationInUnit - 1L) or 1L == Long.MAX_VALUE) throwOverflow(duration)
            val start = reading
            try {
                advanceBy(halfDuration)
                advanceBy(duration - halfDuration)
            } catch (e: IllegalStateException) {
                // This rolls back the first half, so a failed advance leaves the reading
                // unchanged.
                reading = start
                throw e
            }
        } else {
            // use checked addition to detect overflow
            val updatedReading = reading + durationInThisUnit
            // Overflow happens only when both operands share a sign and the sum's sign differs.
            // Example: reading MAX - 5 plus 10 wraps negative.
            if (durationInThisUnit xor reading >= 0 && durationInThisUnit xor updatedReading < 0) {
                throwOverflow(duration)
            }
            reading = updatedReading
        }
    }

    private fun throwOverflow(duration: Duration): Nothing {
        throw IllegalStateException("${StringDecoder.decode("PVCTTL")}$reading${unit.shortName()}${StringDecoder.decode("PVCTTW")}$duration.")
    }
}
