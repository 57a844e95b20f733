/*
 * Source-only annotation for classes, which the compiler drops from compiled output.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
@FH1
@hq5(version = "2.2")
public annotation class ExperimentalApi
