/*
 * Reads the typography XML attributes once, at construction, into a heading style and a
 * TextFieldState, then renders them through the EgdsText composable each time the Compose content
 * is composed. Every attribute is read in init before the TypedArray is recycled, so both fields
 * stay fixed for the view's lifetime and later attribute changes have no effect.
 */
package com.dravavo.egds.components.views

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import obfuscation.crypto.StringDecoder
import unnamed.EgdsText
import unnamed.FontWeightLookup
import unnamed.HeadingStyle
import unnamed.HeadingStyleHolder
import unnamed.TextFieldState
import unnamed.TextStyleHolder
import unnamed.TextStyleLookup
import unnamed.ThemeTokens

class EGDSTypography @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null
) :
  AbstractComposeView(context, attributeSet) {

  private val typographyData: TextFieldState
  private val textStyle: HeadingStyle

  init {
    val attributes = context.obtainStyledAttributes(attributeSet, ThemeTokens.styleable.typography)
    val setAllCaps = attributes.getBoolean(ThemeTokens.styleable.typographyAllCaps, false)
    val weightIndex = attributes.getInteger(ThemeTokens.styleable.typographyWeight, 0)
    val text: String? = attributes.getString(ThemeTokens.styleable.typographyText)
    val lookup = TextStyleLookup.getLookup(
      attributes.getInteger(
        ThemeTokens.styleable.typographyTextStyle,
        0
      )
    )
    // An unmatched text style index leaves lookup null, so the text falls back to
    // TextStyleHolder.Default instead of failing.
    val textStyle = lookup ?: TextStyleHolder.Default
    val linkLocation: String? = attributes.getString(ThemeTokens.styleable.typographyLinkLocation)
    val headingLookup = HeadingStyleHolder.valueOf(
      attributes.getInteger(
        ThemeTokens.styleable.typographyHeadingStyle,
        0
      )
    )
    // An unmatched heading style, or one without an id, is fatal: error throws
    // IllegalStateException and construction of the view fails.
    this.textStyle = headingLookup?.id ?: error(StringDecoder.decode("PVZAy"))

    // Recycled only after the last attribute read, because a recycled TypedArray must not be read
    // again.
    attributes.recycle()
    typographyData = TextFieldState(
      linkLocation ?: StringDecoder.decode("PVZAG"),
      text,
      setAllCaps,
      FontWeightLookup.from(weightIndex),
      textStyle
    )
  }

  @Composable
  override fun Content() = EgdsText(headingStyle = textStyle, typographyData = typographyData)
}
