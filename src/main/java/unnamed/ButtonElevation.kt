/*
 * Every instance returns the same shared set of four elevation values, held once in the companion
 * object.
 */
package unnamed

class ButtonElevation {
    companion object {
        /** Shared default instance. */
        val Default = ButtonElevation()

        private val ElevationValues = ElevationLevels(
                0.16f,
                0.1f,
                0.08f,
                0.1f,
        )
    }

    fun getElevation(): ElevationLevels {
        return ElevationValues
    }
}
