/*
 * The project's string hiding under another name: its code passes its strings through
 * EncodedStrings. Strings are kept as given; nothing is decoded.
 */
package runtime.strings

object EncodedStrings {
    /**
     * get and decode both return the very String they are given, so either name works.
     */
    @JvmStatic
    fun get(data: String): String = data

    @JvmStatic
    fun decode(data: String): String = data
}
