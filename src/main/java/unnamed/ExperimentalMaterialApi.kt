/*
 * Marker annotation: any API it marks needs an explicit opt-in to use.
 */
package unnamed

@RequiresOptIn(message = "This material API is experimental and is likely to change or to be removed in the future.")
@Retention(AnnotationRetention.BINARY)
public annotation class ExperimentalMaterialApi
