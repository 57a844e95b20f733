/*
 * The project's string hiding: its code passes its strings through StringDecoder.
 * Strings are kept as given; nothing is decoded.
 */
package r7GMv8.ebVjv0

/**
 * decode returns the same string that it was given.
 */
object StringDecoder {
    @JvmStatic
    fun decode(data: String): String = data
}
