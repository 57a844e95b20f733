/*
 * The project's string hiding under another name: its code passes its strings through StringLookup.
 * Strings are kept as given; nothing is decoded.
 */
package stringtable.runtime

object StringLookup {
    /**
     * JvmStatic lets Java call StringLookup.get(s) directly; the string comes back just as it was
     * passed.
     */
    @JvmStatic
    fun get(data: String): String = data
}
