/*
 * Style constants for a filled tonal button: colors, elevations, sizes, opacities and label style.
 * Most values alias an earlier token in this object, so the chains collapse onto a few bases. For
 * example, every icon and label color ends at ColorToken.Content, and the focus and hover
 * elevations end at DimenTokens.RestingElevation. Sizes are stored as plain Float dp values, not
 * Dp.
 */
package unnamed

import androidx.compose.ui.unit.dp

internal object FilledTonalButtonTokens {
  public val ContainerColor: ColorToken = ColorToken.Container

  public val ContainerElevation: Float = DimenTokens.RestingElevation

  /**
   * Calling .value unwraps the Dp back to the raw 40f.
   */
  public val ContainerHeight: Float = 40.0.dp.value

  public val ContainerShape: ShapeToken = ShapeToken.Button

  public val DisabledContainerColor: ColorToken = ColorToken.Disabled

  /**
   * Aliases resolve in declaration order while the object initialises. Pointing one at a token
   * declared further down would read its unset default (0f or null).
   */
  public val DisabledContainerElevation: Float = FilledTonalButtonTokens.ContainerElevation

  public const val DisabledContainerOpacity: Float = 0.12f

  public val DisabledIconColor: ColorToken = FilledTonalButtonTokens.DisabledContainerColor

  public const val DisabledLabelTextOpacity: Float = 0.38f

  public val HoveredContainerElevation: Float = FilledTonalButtonTokens.DisabledContainerElevation

  public val FocusContainerColor: ColorToken = ColorToken.Content

  public val PressedContainerElevation: Float = DimenTokens.PressedElevation

  public val HoveredContainerColor: ColorToken = FilledTonalButtonTokens.FocusContainerColor

  public val HoveredIconColor: ColorToken = FilledTonalButtonTokens.HoveredContainerColor

  public val LabelTextStyle: LabelTypography = LabelTypography.Button

  public val FocusContainerElevation: Float = FilledTonalButtonTokens.HoveredContainerElevation

  public val FocusLabelTextColor: ColorToken = FilledTonalButtonTokens.HoveredIconColor

  public val FocusIconColor: ColorToken = FilledTonalButtonTokens.HoveredIconColor

  public const val PressedStateLayerOpacity: Float = 0.38f

  public val HoveredLabelTextColor: ColorToken = FilledTonalButtonTokens.FocusLabelTextColor

  public val PressedLabelTextColor: ColorToken = FilledTonalButtonTokens.HoveredLabelTextColor

  public val IconColor: ColorToken = FilledTonalButtonTokens.PressedLabelTextColor

  public val IconSize: Float = 18.0.dp.value

  public val DisabledLabelTextColor: ColorToken = FilledTonalButtonTokens.IconColor
}
