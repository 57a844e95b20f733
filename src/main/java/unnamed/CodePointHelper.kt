/*
 * Translates between UTF-16 chars and Unicode code points. It reads the code point at or before an
 * index, steps through text by code points, and splits supplementary code points back into
 * surrogate pairs. A surrogate without its partner is always treated as one code point of its own.
 */
package unnamed

import org.intellij.markdown.MarkdownParsingException

internal object CodePointHelper {
    /**
     * The message lambda runs only when the check fails, so building the message costs nothing
     * when the check passes.
     */
    fun require(condition: Boolean, messageProducer: () -> String = DefaultMessage) {
        if (!condition) throw MarkdownParsingException(messageProducer())
    }

    /**
     * This is the first code point that needs two UTF-16 chars, and charCount uses it as the
     * boundary between one and two.
     */
    const val SUPPLEMENTARY_OFFSET = 65536

    const val HIGH_SURROGATE_MIN = '\uD800'

    const val LOW_SURROGATE_MIN = '\uDC00'

    fun charCount(codePoint: Int): Int {
        return if (codePoint >= SUPPLEMENTARY_OFFSET) 2 else 1
    }

    // Combines a high and a low surrogate into one supplementary code point
    fun asCodepoint(high: Char, low: Char) = (high.code shl 10) + low.code - ((HIGH_SURROGATE_MIN.code shl 10)
            - SUPPLEMENTARY_OFFSET
            + LOW_SURROGATE_MIN.code)

    /**
     * An unpaired high surrogate, or one in the last position, comes back as its own char code.
     */
    fun codePointAt(seq: CharSequence, index: Int): Int {
        val c = seq[index]
        if (c.isHighSurrogate() && index + 1 < seq.length) {
            val d = seq[index + 1]
            if (d.isLowSurrogate()) {
                return asCodepoint(c, d)
            }
        }
        return c.code
    }

    /**
     * index is exclusive: the char at index - 1 is read first, so index must be at least 1.
     */
    fun codePointBefore(seq: CharSequence, index: Int): Int {
        var index = index
        val c = seq[--index]
        if (c.isLowSurrogate() && index > 0) {
            val d = seq[index - 1]
            if (d.isHighSurrogate()) {
                return asCodepoint(d, c)
            }
        }
        return c.code
    }

    /**
     * Example: for 0x1F600 the high char is 0xD7C0 + 0x7D = 0xD83D and the low char is 0xDC00 +
     * 0x200 = 0xDE00. 0xD7C0 is 0xD800 minus the 0x40 that subtracting 65536 before the shift
     * would take away.
     */
    fun codePointToString(c: Int): String {
        if (CodePointHelper.charCount(c) == 1) {
            return c.toChar().toString()
        }

        // Split the supplementary code point into its surrogate pair
        return String(charArrayOf(
            (0xD7C0 + (c ushr 10)).toChar(),
            (0xDC00 + (c and 0x3FF)).toChar()
        ))
    }

    inline fun CharSequence.forEachCodePoint(f: (character: Int) -> Unit) {
        var currentPos = 0
        while (currentPos < length) {
            val codePoint = codePointAt(this, currentPos)
            f(codePoint)
            currentPos += charCount(codePoint)
        }
    }

    /**
     * A surrogate pair counts as one step. For chars a, high, low, b, moving from 0 by 2 gives 3,
     * and moving from 4 by -2 gives 1. Running out of text before the offset is used up throws.
     */
    fun offsetByCodePoints(seq: CharSequence, index: Int, codePointOffset: Int): Int {
        val length = seq.length

        if (index < 0 || index > length) {
            throw IndexOutOfBoundsException()
        }

        var pos = index

        if (codePointOffset >= 0) {

            var i = 0
            while (pos < length && i < codePointOffset) {
                val c1 = seq[pos++]
                if (c1.isHighSurrogate() && pos < length) {
                    val c2 = seq[pos]
                    if (c2.isLowSurrogate()) {
                        pos++
                    }
                }
                i++
            }

            if (i < codePointOffset) {
                throw IndexOutOfBoundsException()
            }
            return pos
        }

        var codePointOffset = codePointOffset
        while (pos > 0 && codePointOffset < 0) {
            val c1 = seq[--pos]
            if (c1.isLowSurrogate() && pos > 0) {
                val c2 = seq[pos - 1]
                if (c2.isHighSurrogate()) {
                    pos--
                }
            }
            codePointOffset++
        }

        if (codePointOffset < 0) {
            throw IndexOutOfBoundsException()
        }
        return pos
    }
}
