/*
 * An extension that forwards a code point to StringBuilder.appendCodePoint and returns the same
 * builder.
 */
package unnamed

fun StringBuilder.appendCodePointCompat(codePoint: Int): StringBuilder =
        appendCodePoint(codePoint)
