/*
 * Declares read-only style values: Float measures, several BarStyle entries and one BarStyle
 * variant.
 */
package unnamed

interface MarkdownStyleSpec {
    val top: Float

    val bottom: BarStyle

    val startHandle: BarStyle

    val endHandle: Float

    val cursor: BarStyle

    val maxWidth: Float

    val handleShape: Float

    val padding: Float

    val ascent: BarStyle.Variant
}
