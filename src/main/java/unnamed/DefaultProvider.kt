/*
 * Abstract base holding a factory that produces default values of T.
 */
package unnamed

@ExperimentalHover
abstract class DefaultProvider<T>(val defaultFactory: () -> T)
