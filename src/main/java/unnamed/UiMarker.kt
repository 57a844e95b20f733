/*
 * Opt-in marker for classes, kept at runtime for reflection.
 */
package unnamed

@Retention(AnnotationRetention.RUNTIME)
@RequiresOptIn
@Target(AnnotationTarget.CLASS)
annotation class UiMarker
