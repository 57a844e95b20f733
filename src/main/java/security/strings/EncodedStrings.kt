/*
 * The project's string hiding under the name that part of its code imports: its strings pass
 * through EncodedStrings. Strings are kept as given; nothing is decoded.
 */
package security.strings

object EncodedStrings {
    /**
     * JvmStatic lets Java call EncodedStrings.decode(s) directly, rather than through INSTANCE.
     */
    @JvmStatic
    fun decode(data: String): String = data
}
