/*
 * The project's string hiding under another name: its code passes its strings through
 * EncodedStrings. Strings are kept as given; nothing is decoded.
 */
package guard.strings

object EncodedStrings {
    @JvmStatic
    fun decode(data: String): String = data
}
