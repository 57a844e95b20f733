/*
 * Formats a display name: null becomes empty, and any other name is trimmed and its first
 * character upper-cased.
 */
package formatting

/** A name as the navigation's header shows it: trimmed, first letter upper case, empty for none. */
object NameFormatter {
    @JvmStatic
    fun format(name: String?): String =
        name?.trim()?.replaceFirstChar { it.uppercaseChar() } ?: ""
}
