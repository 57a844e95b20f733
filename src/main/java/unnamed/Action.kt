package unnamed

/**
 * Represents an invocation of a method taking no arguments.
 */
interface Action {
    /**
     * Called with no arguments and returns nothing.
     */
    fun perform()
}
