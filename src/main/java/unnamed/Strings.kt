/*
 * Two string helpers; appendParam keeps any query that the URL already has.
 */
package unnamed

/**
 * For example, join("a", null, "b") gives "ab", and appendParam encodes a space in the value as
 * %20.
 */
object Strings {
    /** The parts one after the other, a null part left out. */
    @JvmStatic
    fun join(vararg parts: String?): String = parts.filterNotNull().joinToString("")

    /** The URL with the query parameter added (its value encoded). */
    @JvmStatic
    fun appendParam(url: String, name: String, value: String): String =
        android.net.Uri.parse(url).buildUpon().appendQueryParameter(name, value).build().toString()
}
