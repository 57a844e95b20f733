/*
 * The project's string hiding under another name (the airline credits' model passes its strings
 * through it). Strings are kept as given; nothing is decoded.
 */
package support.strings

object StringLookup {
    @JvmStatic
    fun resolve(data: String): String = data
}
