/*
 * Factories that wrap one typeface, or a list or varargs of fonts, into FontFamily
 * implementations.
 */
package unnamed

@StableFactory
fun fromTypeface(typeface: FontTypeface): FontFamily = TypefaceFontFamily(typeface)

@StableFactory
fun fromFonts(fonts: List<Font>): FontFamily = FontListFontFamily(fonts)

@StableFactory
fun fromFontArray(vararg fonts: Font): FontFamily = FontListFontFamily(fonts.toList())
