/*
 * Fixed style values for a filled button: container, icon and label colors, elevations, sizes,
 * font and disabled opacities. All of them are set once, when the object is first used.
 */
package unnamed

internal object FilledButtonTokens {
  public val ContainerShape: ShapeToken

  public val ContainerColor: ColorToken

  public val ContainerElevation: Float

  public val ContainerHeight: Float

  public val DisabledContainerColor: ColorToken

  public val DisabledContainerElevation: Float

  /**
   * Opacity for the disabled container, lower than the 0.38 used for disabled icons and labels.
   */
  public const val DisabledContainerOpacity: Float = 0.12f

  public val IconSize: Float

  public val IconColor: ColorToken

  public val HoverContainerElevation: Float

  public val HoverIconColor: ColorToken

  public val HoverLabelColor: ColorToken

  public val PressedContainerElevation: Float

  public val PressedIconColor: ColorToken

  public val PressedLabelColor: ColorToken

  public val FocusContainerElevation: Float

  public val FocusIconColor: ColorToken

  public val FocusLabelColor: ColorToken

  public val DisabledIconColor: ColorToken

  public const val DisabledIconOpacity: Float = 0.38f

  public val DisabledLabelColor: ColorToken

  public const val DisabledLabelOpacity: Float = 0.38f

  public val LabelTextFont: LabelTypography

  public val LabelTextColor: ColorToken

  /**
   * The assignments run in order, and many read a field set just above them, so moving a line
   * ahead of its source does not compile. As chained, every enabled icon and label color ends up
   * as ColorToken.V and every disabled one as ColorToken.d0.
   */
  init {
    ContainerColor = ColorToken.l0
    ContainerElevation = ElevationTokens.b
    ContainerHeight = 40.0f
    ContainerShape = ShapeToken.Q
    DisabledContainerColor = ColorToken.d0
    DisabledContainerElevation = ElevationTokens.b
    DisabledLabelColor = DisabledContainerColor
    FocusContainerElevation = ElevationTokens.b
    FocusLabelColor = ColorToken.V
    HoverContainerElevation = ElevationTokens.c
    HoverLabelColor = FocusLabelColor
    LabelTextColor = HoverLabelColor
    LabelTextFont = LabelTypography.V
    PressedContainerElevation = ElevationTokens.b
    PressedLabelColor = LabelTextColor
    DisabledIconColor = DisabledLabelColor
    FocusIconColor = PressedLabelColor
    HoverIconColor = FocusIconColor
    IconColor = HoverIconColor
    IconSize = 18.0f
    PressedIconColor = IconColor
  }
}
