package unnamed

/**
 * Joins an analytics label from its parts.
 */
object StringFormatter {
    @JvmStatic
    fun combine(first: String?, separator: String, second: String): String = first.orEmpty() + separator + second
}
