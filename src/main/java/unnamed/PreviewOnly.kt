/*
 * Class-only marker, kept in source and absent from compiled output.
 */
package unnamed

@Target(
    AnnotationTarget.CLASS,
)
@Retention(AnnotationRetention.SOURCE)
annotation class PreviewOnly
