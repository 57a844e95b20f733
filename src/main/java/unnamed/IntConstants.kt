/*
 * Holds one shared integer constant, DEFAULT_VALUE, equal to 2.
 */
package unnamed

internal object IntConstants {
    const val DEFAULT_VALUE = 2
}
