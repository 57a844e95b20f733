/*
 * The project's string hiding under another name: its code passes its strings through StringLookup.
 * Strings are kept as given; nothing is decoded.
 */
package support.strings

object StringLookup {
    @JvmStatic
    fun resolve(data: String): String = data
}
