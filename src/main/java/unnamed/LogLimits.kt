/*
 * Describes how many lines a log entry may span: either a bounded line range or exactly one line.
 * When nothing is chosen, the shared Default allows one line up to an unbounded number.
 */
package unnamed

import crypto.strings.StringDecoder

@qA5
sealed interface LogLimits {

    @JA2
    class MultiLine(
        val minHeightInLines: Int = 1,
        val maxHeightInLines: Int = Int.MAX_VALUE
    ) : LogLimits {

        /**
         * Requires 1 <= min <= max; for example (0, 5) or (3, 2) fails, and a message holding both
         * values goes to WE2.g.
         */
        init {
            if (!(1 <= minHeightInLines && minHeightInLines <= maxHeightInLines)) {
                WE2.g(
                    "${StringDecoder.decode("PVCT4B")}$minHeightInLines${StringDecoder.decode("PVCT4k")}$maxHeightInLines"
                )
            }
        }

        /**
         * Equal only for the same exact class with both bounds equal, so two MultiLine(1, 5)
         * instances match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null) return false
            if (javaClass != other.javaClass) return false
            other as MultiLine
            if (minHeightInLines != other.minHeightInLines) return false
            return maxHeightInLines == other.maxHeightInLines
        }

        override fun hashCode(): Int {
            // For (1, 5) this gives 1*31+5 = 36, and equal bounds always give equal hashes, as
            // equals needs.
            return minHeightInLines * 31 + maxHeightInLines
        }

        override fun toString(): String {
            return "${StringDecoder.decode("PVCT4H")}$minHeightInLines${StringDecoder.decode("PVCT4T")}$maxHeightInLines)"
        }
    }

    object SingleLine : LogLimits {

        override fun toString(): String {
            return StringDecoder.decode("PVCe8C")
        }
    }

    companion object {
        /**
         * MultiLine with its default bounds, 1 and Int.MAX_VALUE.
         */
        val Default: LogLimits = MultiLine()
    }
}
