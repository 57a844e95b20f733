/*
 * Opt-in marker, kept in compiled binaries, for tooling-only APIs.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(
    message = "This API is for tooling only and is likely to change in the future.",
)
annotation class ToolingApi
