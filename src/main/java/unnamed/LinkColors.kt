/*
 * Pairs the default link text colors with optional visited colors, which are null when not given.
 */
package unnamed

data class LinkColors(
  val defaultColors: TextColorSet,
  val visitedColors: TextColorSet? = null
)
