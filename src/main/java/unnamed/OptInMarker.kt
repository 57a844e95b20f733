package unnamed

/**
 * Opt-in marker annotation.
 */
@SinceKotlin("1.3")
@RequiresOptIn
@MustBeDocumented
internal annotation class OptInMarker
