/*
 * Label text with a weight and a theme, both defaulting to their N entries.
 */
package unnamed

data class TextConfig(
    val text: String,
    val weight: TextWeight = TextWeight.N,
    val theme: FlightStyle = FlightStyle.N
)
