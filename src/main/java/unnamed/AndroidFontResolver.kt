/*
 * Turns a family name, weight and style into an Android Typeface. createFromName first tries the
 * name that nameFor gives for the weight, through resolveFamily. resolveFamily returns null when
 * the platform answers with the same typeface it would give for the default family, since that
 * means the name was not recognized. On null, createFromName falls back to createTypeface with the
 * plain family name. createWithVariations picks a base typeface this way, then hands it to
 * TypefaceVariations.apply. createTypeface is the constructor that every path ends in.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface

@Beta
internal class AndroidFontResolver : FontFamilyResolver2 {
    private fun resolveFamily(
        familyName: String,
        weight: FontWeight,
        style: Int
    ): Typeface? = when {
        // An empty name can only produce a default typeface, so it is reported as unresolved.
        familyName.isNullOrEmpty() -> null
        else -> {
            val typeface = createTypeface(familyName, weight, style)
            val androidTypefaceStyle = Typeface.create(
                Typeface.DEFAULT, FontStyleMapping.androidTypefaceStyle(weight, style)
            )
            // If the result equals either default for this weight and style, no real family was
            // found, so the method returns null and the caller falls back.
            when (typeface) {
                androidTypefaceStyle -> null
                createTypeface(fontWeight = weight, fontStyle = style) -> null
                else -> typeface
            }
        }
    }

    override fun createDefault(fontWeight: FontWeight, fontStyle: Int): Typeface =
        createTypeface(fontWeight = fontWeight, fontStyle = fontStyle)

    override fun createFromName(name: TextStyle, fontWeight: FontWeight, fontStyle: Int): Typeface {
        val resolvedFamily = resolveFamily(
            name.fontFamilyName.nameFor(fontWeight), fontWeight, fontStyle
        )
        return resolvedFamily ?: createTypeface(name.fontFamilyName, fontWeight, fontStyle)
    }

    override fun createWithVariations(
        familyName: String,
        weight: FontWeight,
        style: Int,
        variationSettings: FontVariation.Settings,
        context: Context
    ): Typeface? {
        val baseTypeface = when (familyName) {
            FontFamily.SansSerif.fontFamilyName -> createFromName(FontFamily.SansSerif, weight, style)
            FontFamily.Serif.fontFamilyName -> createFromName(FontFamily.Serif, weight, style)
            FontFamily.Monospace.fontFamilyName -> createFromName(FontFamily.Monospace, weight, style)
            FontFamily.Cursive.fontFamilyName -> createFromName(FontFamily.Cursive, weight, style)
            else -> resolveFamily(familyName, weight, style)
        }

        return TypefaceVariations.apply(
            baseTypeface, variationSettings, context
        )
    }

    fun createTypeface(
        genericFontFamily: String? = null,
        fontWeight: FontWeight = FontWeight.Normal,
        fontStyle: Int = FontStyle.Normal.value
    ): Typeface = when {
        // With normal weight and style and no family, the shared default is returned without
        // building a new typeface.
        fontStyle == FontStyle.Normal.value && fontWeight == FontWeight.Normal && genericFontFamily.isNullOrEmpty() -> Typeface.DEFAULT
        else -> {
            val androidTypefaceStyle = FontStyleMapping.androidTypefaceStyle(fontWeight, fontStyle)
            when {
                // With no family, only the style bits matter, so the method uses the platform
                // default for that style.
                genericFontFamily.isNullOrEmpty() ->
                    Typeface.defaultFromStyle(androidTypefaceStyle)

                else -> Typeface.create(genericFontFamily, androidTypefaceStyle)
            }
        }
    }
}
