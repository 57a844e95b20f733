/*
 * The project's string hiding: its code passes its strings through StringDecoder.
 * Strings are kept as given; nothing is decoded.
 */
package crypto.strings

object StringDecoder {
    @JvmStatic
    fun decode(data: String): String = data

    /**
     * decodeStringC and dsdec behave like decode and return their argument; all three are static
     * for Java callers.
     */
    @JvmStatic
    fun decodeStringC(data: String): String = data

    @JvmStatic
    fun dsdec(data: String): String = data
}
