/*
 * Defines the app's named color constants, each produced by passing a numeric literal through
 * ColorUtils.color. Every value is computed once, when the object is first accessed, and then
 * shared as a read-only Long. Callers read these fields directly, so changing one literal changes
 * every use of that color.
 */
package unnamed

/**
 * Centralized color palette definitions for the application theme.
 */
object ColorPalette {
    val white: Long = ColorUtils.color(4294967295L)
    val whiteShade1: Long = ColorUtils.color(4294638329L)
    val whiteShade2: Long = ColorUtils.color(4294177522L)
    val whiteShade3: Long = ColorUtils.color(4292729818L)
    val whiteShade4: Long = ColorUtils.color(4291743954L)
    val grey400: Long = ColorUtils.color(4289967027L)
    val grey600: Long = ColorUtils.color(4285558379L)

    // Same color as grey600 with partial alpha
    val grey600Translucent: Long = ColorUtils.color(2154851947L)
    val grey800: Long = ColorUtils.color(4281018406L)
    val black: Long = ColorUtils.color(4278190080L)
    val blue100: Long = ColorUtils.color(4293784831L)
    val blue500: Long = ColorUtils.color(4278218962L)
    val blue600: Long = ColorUtils.color(4279270573L)
    val blue700: Long = ColorUtils.color(4278273157L)
    val blue800: Long = ColorUtils.color(4278593152L)
    val red: Long = ColorUtils.color(4289075732L)
    val green500: Long = ColorUtils.color(4278486091L)
    val green600: Long = ColorUtils.color(4281238602L)
    val yellow: Long = ColorUtils.color(4294754307L)
    val yellowLight: Long = ColorUtils.color(4294948701L)
    val yellowMuted: Long = ColorUtils.color(4293173761L)
    val orange: Long = ColorUtils.color(4294148867L)
}
