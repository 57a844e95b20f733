/*
 * Declares an empty marker interface annotated with SinceVersion "1.3".
 */
package unnamed

@SinceVersion(version = "1.3")
interface ExperimentalApi8
