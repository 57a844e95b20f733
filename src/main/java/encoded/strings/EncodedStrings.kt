/*
 * The project's string hiding under another name (the flight search form passes its strings
 * through it). Strings are kept as given; nothing is decoded.
 */
package encoded.strings

object EncodedStrings {
    @JvmStatic
    fun decode(data: String): String = data
}
