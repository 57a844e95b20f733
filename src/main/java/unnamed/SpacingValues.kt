/*
 * Holds two integer spacing constants, and Default refers to the object itself.
 */
package unnamed

/**
 * Spacing constants.
 */
object SpacingValues {

    val Default = SpacingValues

    const val SPACING_MEDIUM = 21

    const val SPACING_LARGE = 25

}
