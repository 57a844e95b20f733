/*
 * Opt-in marker for annotation classes; use without opting in gives a warning.
 */
package unnamed

@Target(
    AnnotationTarget.ANNOTATION_CLASS,
)
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(
    level = RequiresOptIn.Level.WARNING,
)
@SinceKotlin("1.4")
annotation class LegacyApi
