/*
 * A TimeMark shifted by a Duration; elapsed time subtracts the adjustment from the wrapped mark.
 */
package unnamed

import kotlin.time.Duration

class TimeMarkOffset(
    val timeMark: TimeMark,
    val adjustment: Duration
) : TimeMark {
    override fun plusDuration(duration: Duration): TimeMark {
        // Grows the adjustment instead of nesting: 2s plus 3s gives one wrapper of 5s.
        return TimeMarkOffset(timeMark, adjustment + duration)
    }

    override fun elapsedNow(): Duration =
        timeMark.elapsedNow() - adjustment

    /**
     * Zero elapsed counts as passed.
     */
    override fun hasPassedNow() = !elapsedNow().isNegative()
    override fun hasNotPassedNow() = elapsedNow().isNegative()

    override operator fun plus(duration: Duration): TimeMark = super.plus(duration)


}
