/*
 * Models a style in one of three forms: a reference to a parent StyleValue, a text style, or a
 * StyleKind value that may be null. toString hands the formatting to StyleValueFormatter. The
 * companion keeps one shared EnumStyle for each named kind, and its getters return those same
 * instances each time.
 */
package unnamed

sealed class StyleValue {

    class StyleRef(val parent: StyleValue): StyleValue()

    class TextStyle(val text: String): StyleValue()

    /**
     * A null kind is allowed here, although none of the companion presets use it.
     */
    class EnumStyle(val value: StyleKind?): StyleValue()

    override fun toString(): String = StyleValueFormatter.format(this)

    companion object {

        private val defaultStyle = EnumStyle(StyleKind.DEFAULT)
        private val alternateStyle = EnumStyle(StyleKind.ALTERNATE)
        private val secondaryStyle = EnumStyle(StyleKind.SECONDARY)
        private val tertiaryStyle = EnumStyle(StyleKind.TERTIARY)
        private val emphasizedStyle = EnumStyle(StyleKind.EMPHASIZED)
        private val subduedStyle = EnumStyle(StyleKind.SUBDUED)
        private val invertedStyle = EnumStyle(StyleKind.INVERTED)
        private val disabledStyle = EnumStyle(StyleKind.DISABLED)

        fun getDefaultStyle(): EnumStyle = defaultStyle

        fun getSecondaryStyle(): EnumStyle = secondaryStyle

        fun getAlternateStyle(): EnumStyle = alternateStyle

        fun getDisabledStyle(): EnumStyle = disabledStyle

        fun getSubduedStyle(): EnumStyle = subduedStyle

        fun getEmphasizedStyle(): EnumStyle = emphasizedStyle

        fun getInvertedStyle(): EnumStyle = invertedStyle

        fun getTertiaryStyle(): EnumStyle = tertiaryStyle
    }
}
