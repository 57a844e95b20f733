package unnamed

/**
 * Named utilities for performing validation of state and arguments
 */
internal object Preconditions {

    /**
     * Named utility (static) method for validating that [value] is `true`.
     *
     * @throws [IllegalStateException] if [value] is not `true`
     */
    fun check(value: Boolean, lazyMessage: () -> String) {
        // lazyMessage runs only on failure, so building the message costs nothing when the check
        // passes.
        if (!value) throwIllegalState(lazyMessage())
    }

    /**
     * Named utility (static) method for validating that [value] is not `null`.
     * Throws an [IllegalStateException] if [value] is `null`. Otherwise, it
     * will return [value].
     *
     * @throws [IllegalStateException] if [value] is `null`
     */
    fun <T : Any> checkNotNull(value: T?, lazyMessage: () -> String): T {
        // throwIllegalStateForNull returns Nothing, which lets this expression have type T.
        return if (value == null) {
            throwIllegalStateForNull(lazyMessage())
        } else value
    }

    /**
     * Named utility (static) method for validating that [value] is `true`.
     *
     * @throws [IllegalArgumentException] if [value] is not `true`
     */
    fun require(value: Boolean, lazyMessage: () -> String) {
        if (!value) throwIllegalArg(lazyMessage())
    }

    /**
     * Named utility (static) method for validating that [value] is not `null`.
     * If [value] is `null` an [IllegalArgumentException] will be thrown.
     * Otherwise [value] will be returned.
     *
     * @throws [IllegalArgumentException] if [value] is `null`
     */
    fun <T : Any> requireNotNull(value: T?, lazyMessage: () -> String): T {
        // The elvis operator works here because throwIllegalArgForNull returns Nothing.
        return value ?: throwIllegalArgForNull(lazyMessage())
    }

    /**
     * This returns Unit, not Nothing, so the compiler does not treat code after a call as
     * unreachable. Only the ForNull variants can be used in expression position.
     */
    fun throwIllegalArg(message: String) {
        throw IllegalArgumentException(message)
    }

    fun throwIllegalArgForNull(message: String): Nothing = throw IllegalArgumentException(message)

    fun throwIllegalState(message: String) {
        throw IllegalStateException(message)
    }

    fun throwIllegalStateForNull(message: String): Nothing = throw IllegalStateException(message)
}
