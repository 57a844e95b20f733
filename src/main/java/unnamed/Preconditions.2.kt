package unnamed

import crypto.strings.StringDecoder

/**
 * Throws an IllegalStateException if [value] is false.
 */
fun check(value: Boolean) {
    if (!value) {
        throwIllegalState(StringDecoder.decode("PVC884"))
    }
}

/**
 * Throws an IllegalStateException with the lazily built message if [value] is false.
 */
fun checkLazy(value: Boolean, lazyMessage: () -> String) {
    if (!value) {
        // The message is built only on failure, so callers pay nothing when the check passes.
        val message = lazyMessage()
        throwIllegalState(message)
    }
}

/**
 * Throws an IllegalArgumentException with the lazily built message if [value] is false.
 */
fun requireLazy(value: Boolean, lazyMessage: () -> String) {
    // Same as checkLazy but for bad arguments, throwing IllegalArgumentException rather than
    // IllegalStateException.
    if (!value) {
        val message = lazyMessage()
        throwIllegalArgument(message)
    }
}

/**
 * Throws an IllegalArgumentException with the given message.
 */
fun throwIllegalArgument(message: String): Nothing {
    throw IllegalArgumentException(message)
}

/**
 * Throws an IllegalStateException with the given message.
 */
fun throwIllegalState(message: String): Nothing {
    throw IllegalStateException(message)
}
