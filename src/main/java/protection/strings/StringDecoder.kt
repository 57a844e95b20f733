/*
 * The project's string hiding: its code passes its strings through StringDecoder.
 * Strings are kept as given; nothing is decoded.
 */
package protection.strings

/**
 * decode and untwist both return their argument untouched, so either call leaves the string
 * exactly as passed.
 */
object StringDecoder {
    @JvmStatic
    fun decode(data: String): String = data

    @JvmStatic
    fun untwist(data: String): String = data
}
