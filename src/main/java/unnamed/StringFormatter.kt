/*
 * combine treats a null first part as empty, so (null, ":", "x") gives ":x"; format uses the
 * default locale for numbers.
 */
package unnamed

/**
 * Joins an analytics label from its parts; formats a log line.
 */
object StringFormatter {
    @JvmStatic
    fun combine(first: String?, separator: String, second: String): String = first.orEmpty() + separator + second

    @JvmStatic
    fun format(format: String, vararg args: Any?): String = String.format(format, *args)
}
