package unnamed

object StringUtils {
    @JvmStatic
    fun join(parts: Iterable<String>, separator: Char): String = parts.joinToString(separator.toString())

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()
}
