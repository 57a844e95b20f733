package unnamed

/**
 * Sealed, so every subclass must live in this package and module.
 */
sealed class AbstractBase
