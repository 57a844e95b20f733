/*
 * Wraps an Int in an inline class that has two named instances, Normal and Italic, built from the
 * private constants 0 and 1. The public constructor is deprecated, which steers callers to those
 * two instances.
 */
package unnamed

import util.crypto.StringDecoder

public inline class FontStyle @Deprecated(
    "Please use FontStyle.Normal or FontStyle.Italic",
    ReplaceWith("FontStyle.")
) constructor(public val value: Int) {

    public override fun toString(): String {
        // `when` compares the wrapped Int, so any value other than 0 or 1 falls through to the
        // else label.
        return when (this) {
            Normal -> StringDecoder.decode("PVCVRR")
            Italic -> StringDecoder.decode("PVCVR8")
            else -> StringDecoder.decode("PVCVRe")
        }
    }

    public companion object {
        public val Normal: FontStyle = FontStyle(
            @Suppress("DEPRECATION")
            NORMAL
        )

        public val Italic: FontStyle = FontStyle(
            @Suppress("DEPRECATION")
            ITALIC
        )

        /**
         * Returns a list of all values.
         */
        public fun getAll(): List<FontStyle> = listOf(
            Normal,
            Italic
        )

        private const val NORMAL = 0
        private const val ITALIC = 1
    }
}
