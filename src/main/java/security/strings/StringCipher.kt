/*
 * The project's string hiding under another name (see crypto.strings.StringDecoder): strings are
 * kept as given; nothing is decoded.
 */
package security.strings

object StringCipher {
    /**
     * JvmStatic lets Java call StringCipher.decode(s) without going through INSTANCE.
     */
    @JvmStatic
    fun decode(data: String): String = data
}
