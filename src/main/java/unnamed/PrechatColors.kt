/*
 * Groups the ten colors of the prechat form and offers two ways to fill them. A secondary
 * constructor maps generic color tokens onto the prechat roles, and a composable factory resolves
 * each color from resources. As a data class, a default set can be copied with single roles
 * overridden.
 */
package unnamed

import androidx.compose.runtime.Composable

data class PrechatColors(
  val prechatBackground: Color,
  val prechatBorder: Color,
  val prechatText: Color,
  val prechatTextActive: Color,
  val prechatButton: Color,
  val prechatButtonActive: Color,
  val prechatButtonText: Color,
  val prechatInputBackground: Color,
  val prechatError: Color,
  val prechatDisabled: Color
) {
  /**
   * Roles share tokens: border and text both take foreground, and text-active and button both take
   * accent, so changing one token moves both roles.
   */
  constructor(colorTokens: ColorTokens = ColorTokens()) : this(
    prechatBackground = colorTokens.background,
    prechatBorder = colorTokens.foreground,
    prechatText = colorTokens.foreground,
    prechatTextActive = colorTokens.accent,
    prechatButton = colorTokens.accent,
    prechatButtonActive = colorTokens.accentActive,
    prechatButtonText = colorTokens.onAccent,
    prechatInputBackground = colorTokens.inputBackground,
    prechatError = colorTokens.error,
    prechatDisabled = colorTokens.disabled,
  )

  companion object {
    // Marked composable, so it can only be called during composition, unlike the token
    // constructor, which works anywhere.
    @Composable
    fun defaultColors(): PrechatColors {
      return PrechatColors(
          prechatBackground = ColorResolver.resolve(com.salesforce.android.smi.ui.a.e.rh),
          prechatBorder = ColorResolver.resolve(com.salesforce.android.smi.ui.a.e.sh),
          prechatText = ColorResolver.resolve(com.salesforce.android.smi.ui.a.e.zh),
          prechatTextActive = ColorResolver.resolve(com.salesforce.android.smi.ui.a.e.Ah),
          prechatButton = ColorResolver.resolve(com.salesforce.android.smi.ui.a.e.th),
          prechatButtonActive = ColorResolver.resolve(com.salesforce.android.smi.ui.a.e.uh),
          prechatButtonText = ColorResolver.resolve(com.salesforce.android.smi.ui.a.e.vh),
          prechatInputBackground = ColorResolver.resolve(com.salesforce.android.smi.ui.a.e.yh),
          prechatError = ColorResolver.resolve(com.salesforce.android.smi.ui.a.e.xh),
          prechatDisabled = ColorResolver.resolve(com.salesforce.android.smi.ui.a.e.wh),
      )
    }
  }
}
