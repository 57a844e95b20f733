/*
 * The project's string hiding under another name (the flight options' binder passes its strings
 * through it). Strings are kept as given; nothing is decoded.
 */
package app.strings

object StringLookup {
    /**
     * get returns its argument as the same object; no table or key is consulted.
     */
    @JvmStatic
    fun get(data: String): String = data
}
