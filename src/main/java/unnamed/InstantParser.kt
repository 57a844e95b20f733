/*
 * Holds a parse outcome: either epoch seconds with nanoseconds, or an error with its input.
 * toInstant throws DateTimeFormatException for errors or out-of-range seconds, while
 * toInstantOrNull returns null.
 */
package unnamed

import protection.strings.StringDecoder

@InternalApi
internal sealed interface InstantParser {
    fun toInstant(): Instant

    fun toInstantOrNull(): Instant?

    class EpochInstant(val epochSeconds: Long, val nanosecondsOfSecond: Int) : InstantParser {
        override fun toInstant(): Instant {
            // Seconds outside Instant.MIN..Instant.MAX are rejected before conversion.
            if (epochSeconds !in Instant.MIN.epochSeconds..Instant.MAX.epochSeconds)
                throw DateTimeFormatException(StringDecoder.decode("PVCk9R") + epochSeconds + ')')
            return Instant.fromEpochSeconds(epochSeconds, nanosecondsOfSecond)
        }

        override fun toInstantOrNull(): Instant? =
            if (epochSeconds !in Instant.MIN.epochSeconds..Instant.MAX.epochSeconds) null
            else
                Instant.fromEpochSeconds(epochSeconds, nanosecondsOfSecond)
    }

    class ParseError(val error: String, val input: CharSequence) : InstantParser {
        /**
         * Message joins the error, a decoded separator and the input shortened by
         * InputFormatter.truncate with limit 64.
         */
        override fun toInstant(): Instant =
            throw DateTimeFormatException(error + StringDecoder.decode("PVCdpc") + InputFormatter.truncate(input, 64) + "\"")

        override fun toInstantOrNull(): Instant? = null
    }
}
