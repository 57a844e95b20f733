/*
 * hasText also rejects text that is only whitespace, so "  " counts as empty, while the map checks
 * only look at size.
 */
package data

/** Emptiness of maps and texts, null counting as empty. */
object DataUtils {
    @JvmStatic
    fun isEmpty(map: Map<*, *>?): Boolean = map.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(map: Map<*, *>?): Boolean = !map.isNullOrEmpty()

    @JvmStatic
    fun hasText(text: String?): Boolean = !text.isNullOrBlank()
}
