/*
 * Defines a yes-or-no test that implementations apply to a FilterContext.
 */
package unnamed

interface ContextFilter {

    fun accepts(context: FilterContext): Boolean
}
