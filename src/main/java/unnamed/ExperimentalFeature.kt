/*
 * Marks APIs whose callers must opt in explicitly before using them.
 */
package unnamed

@RequiresOptIn(
        message = "This feature is experimental and requires explicit opt-in",
)
annotation class ExperimentalFeature {
}
