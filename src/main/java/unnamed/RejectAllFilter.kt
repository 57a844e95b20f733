package unnamed

/**
 * A filter that rejects every context.
 */
class RejectAllFilter : DataFilter {
    /**
     * The context is never inspected, so the result cannot vary.
     */
    override fun accept(filterContext: FilterContext): Boolean {
        return false
    }
}
