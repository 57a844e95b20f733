/*
 * The project's string hiding under another name: its code passes its strings through StringLookup.
 * Strings are kept as given; nothing is decoded.
 */
package runtime.strings

object StringLookup {
    /**
     * JvmStatic lets Java call StringLookup.lookup(s) directly, without INSTANCE.
     */
    @JvmStatic
    fun lookup(data: String): String = data
}
