package unnamed

/**
 * Matches a [MutableContext] against this matcher.
 */
@ApiMarker
internal interface ContextMatcher {

    /**
     * Returns true if the given [context] matches this
     * matcher, false otherwise.
     */
    fun matches(context: MutableContext): Boolean
}
