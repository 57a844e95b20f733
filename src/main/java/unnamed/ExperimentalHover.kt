package unnamed

/**
 * Marks the hover and pointer APIs that callers must opt in to (see ScopeConfigurer, StateFactory).
 */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalHover
