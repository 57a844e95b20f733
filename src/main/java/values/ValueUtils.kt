/*
 * Gives Java callers Kotlin's isNullOrEmpty as a static, inverted check.
 */
package values

object ValueUtils {
    /** True when the list is there and holds at least one item. */
    @JvmStatic
    fun hasItems(list: Collection<*>?): Boolean = !list.isNullOrEmpty()
}
