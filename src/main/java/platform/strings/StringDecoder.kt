/*
 * The project's string hiding: its code passes its strings through StringDecoder.
 * Strings are kept as given; nothing is decoded.
 */
package platform.strings

/**
 * toBase64Bytes returns its input string as is, with no conversion at all.
 */
object StringDecoder {
    @JvmStatic
    fun toBase64Bytes(data: String): String = data
}
