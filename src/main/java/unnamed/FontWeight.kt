package unnamed

import crypto.StringDecoder

/**
 * Describes the weight of the font used.
 */
@Immutable
class FontWeight(
    /**
     * The font weight as an integer.
     *
     * For commonly used values, see
     * [FontWeight.Thin],
     * [FontWeight.ExtraLight],
     * [FontWeight.Light],
     * [FontWeight.Normal],
     * [FontWeight.Medium],
     * [FontWeight.SemiBold],
     * [FontWeight.Bold],
     * [FontWeight.ExtraBold], and
     * [FontWeight.Black],
     */
    val weight: Int
) : Comparable<FontWeight> {
    init {
        // Construction rejects weights outside 1..1000, so every instance holds a value in that
        // range. For example, FontWeight(0) and FontWeight(1001) both throw.
        if (weight !in 1..1000) {
            throwIllegalArgument(
                StringDecoder.decode("PVCO8N") + weight
            )
        }
    }

    /**
     * Equality and hashing use only weight, so FontWeight(700) equals Bold and both hash to 700.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false

        return weight == other.weight
    }

    override fun hashCode(): Int {
        return weight
    }

    override fun toString(): String {
        return StringDecoder.decode("PVCO8p") + weight + ')'
    }

    /**
     * This orders by numeric weight, so Thin (100) sorts before Black (900).
     */
    override fun compareTo(other: FontWeight): Int = weight.compareTo(other.weight)

    /**
     * Each alias such as W700 refers to the same instance as its named weight (Bold). Identity
     * checks therefore match either name.
     */
    companion object Companion {
        /**
         * Thin, the least thick
         */
        @Stable
        val Thin = FontWeight(100)

        /**
         * Extra light weight
         */
        @Stable
        val ExtraLight = FontWeight(200)

        /**
         * Light weight
         */
        @Stable
        val Light = FontWeight(300)

        /**
         * Normal weight
         */
        @Stable
        val Normal = FontWeight(400)

        /**
         * Medium weight
         */
        @Stable
        val Medium = FontWeight(500)

        /**
         * Semi Bold weight
         */
        @Stable
        val SemiBold = FontWeight(600)

        /**
         * Bold weight
         */
        @Stable
        val Bold = FontWeight(700)

        /**
         * Extra bold weight
         */
        @Stable
        val ExtraBold = FontWeight(800)

        /**
         * Black weight, the thickest
         */
        @Stable
        val Black = FontWeight(900)

        // These are the nine named weights in ascending order, from 100 to 900.
        val AllWeights = listOf(Thin, ExtraLight, Light, Normal, Medium, SemiBold, Bold, ExtraBold, Black)

        // Alias for the common weights
        @Stable
        val W100 = Thin
        @Stable
        val W200 = ExtraLight
        @Stable
        val W300 = Light
        @Stable
        val W400 = Normal
        @Stable
        val W500 = Medium
        @Stable
        val W600 = SemiBold
        @Stable
        val W700 = Bold
        @Stable
        val W800 = ExtraBold
        @Stable
        val W900 = Black
    }
}
