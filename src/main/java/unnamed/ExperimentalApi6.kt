/*
 * Opt-in marker; using marked API without opting in fails compilation.
 */
package unnamed

@RequiresOptIn(message = "This API is experimental and is likely to change in the future.", level = RequiresOptIn.Level.ERROR)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalApi6
