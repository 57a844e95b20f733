/*
 * The project's string hiding: its code passes its strings through StringDecoder.
 * Strings are kept as given; nothing is decoded.
 */
package util.crypto

object StringDecoder {
    /**
     * An identity function: the very String passed in is returned.
     */
    @JvmStatic
    fun decode(data: String): String = data
}
