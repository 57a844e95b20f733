/*
 * Holds shared styles: two text styles built from the same default, and small, medium and large
 * font styles.
 */
package unnamed

object StyleDefaults {
    val bodyStyle: TextStyle = FontFamilyHolder.defaultStyle()

    val titleStyle: TextStyle = FontFamilyHolder.defaultStyle()

    val smallShape: FontStyle = FontStyle.Companion.small()

    val mediumShape: FontStyle = FontStyle.Companion.medium()

    val largeShape: FontStyle = FontStyle.Companion.large()
}
