package unnamed

object StringUtils {
    @JvmStatic
    fun join(parts: Iterable<String>, separator: Char): String = parts.joinToString(separator.toString())
}
