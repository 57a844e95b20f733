/*
 * Null-safe checks over Kotlin's standard library, several under two names: hasItems and
 * isNotEmpty(Collection) agree, as do isEmpty(Collection) and isNullOrEmpty.
 */
package unnamed

object StringUtils {
    @JvmStatic
    fun join(parts: Iterable<String>, separator: Char): String = parts.joinToString(separator.toString())

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isEmpty(items: Collection<*>?): Boolean = items.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /**
     * Unlike isNotEmpty, blank text fails here: "  " is not empty but has no text.
     */
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()

    @JvmStatic
    fun hasItems(items: Collection<*>?): Boolean = !items.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(items: Collection<*>?): Boolean = !items.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(items: Collection<*>?): Boolean = items.isNullOrEmpty()
}
