/*
 * Holds fixed styling values for a filled autocomplete: color, shape and typography tokens plus
 * plain float sizes. Most color entries alias an earlier entry, so each chain ends at one
 * ColorToken. Object properties initialize top to bottom, so when reordering, every alias must
 * stay below its source.
 */
package unnamed

object FilledAutocompleteTokens {

    val ContainerColor = ColorToken.Surface

    val ContainerElevation = DimenTokens.containerElevation
    val ContainerShape = ShapeToken.Small
    val ContainerSurfaceColor = ColorToken.OnSurface
    val ContainerWidth = 1f


    val IconColor = ColorToken.OnSurfaceVariant
    val IconFocusedColor = ColorToken.Primary




    val IndicatorShape = ShapeToken.Medium

    /**
     * Root of the longest alias chain: ItemShapeColor, every Text color, SupportingTextColor,
     * DisabledLabelColor, PressedColor, OutlineColor and SurfaceTintColor all resolve to
     * ColorToken.Error.
     */
    val LabelColor = ColorToken.Error


    val ItemHeight = 1f
    val ItemIconSize = 0.38f
    val ItemShapeColor = LabelColor
    val ItemOpacity = 0.04f
    val TextColor = ItemShapeColor
    val TextSize = 0.38f
    val TextFocusedColor = TextColor

    val TextTracking = 0.38f
    val TextWeightColor = TextFocusedColor
    val TextWeightSize = 0.38f
    val TextEmphasisColor = TextWeightColor
    val TextEmphasisSize = 0.38f
    val TextEmphasisShape = TextEmphasisColor
    val TextEmphasisOpacity = 0.38f

    /**
     * The TrailingIcon colors, SupportingText focused and disabled, SelectedLabel, ErrorLabel,
     * DisabledIcon, DisabledShape and HoverColor all resolve to OnSurfaceDisabled through this
     * chain.
     */
    val TrailingIconColor = ColorToken.OnSurfaceDisabled
    val TrailingIconFocusedColor = TrailingIconColor

    val TrailingIconSelectedColor = TrailingIconFocusedColor

    val SupportingTextColor = TextEmphasisShape

    val SupportingTextFocusedColor = TrailingIconSelectedColor

    /**
     * Through ContainerSurfaceColor this resolves to OnSurface, as do ErrorIcon,
     * DisabledContainer, Divider, Shadow, the Outline hover, disabled and error colors, and the
     * Surface and Menu colors.
     */
    val SupportingTextSelectedColor = ContainerSurfaceColor


    val SupportingTextDisabledColor = SupportingTextFocusedColor

    val SelectedLabelColor = SupportingTextDisabledColor

    /**
     * ErrorColor and ErrorContainerColor resolve to this Outline token.
     */
    val SelectedIconColor = ColorToken.Outline

    val SelectedContainerColor = SupportingTextColor

    val ErrorColor = SelectedIconColor

    val ErrorIconColor = SupportingTextSelectedColor
    val ErrorLabelColor = SelectedLabelColor
    val ErrorContainerColor = ErrorColor

    val DisabledLabelColor = SelectedContainerColor
    val DisabledIconColor = ErrorLabelColor
    val DisabledContainerColor = ErrorIconColor

    val DisabledShapeColor = DisabledIconColor


    val HoverColor = DisabledShapeColor

    /**
     * FocusColor and DraggedColor both resolve to OnSurfaceVariant through IconColor.
     */
    val FocusColor = IconColor
    val FocusIndicatorWidth = 2f
    val PressedColor = DisabledLabelColor
    val DraggedColor = FocusColor

    val DividerColor = DisabledContainerColor
    val DividerOpacity = DividerColor

    val ShadowColor = DividerOpacity

    val OutlineColor = PressedColor

    /**
     * Takes ItemHeight's value, 1f.
     */
    val OutlineWidth = ItemHeight

    val OutlineFocusedColor = OutlineColor

    val OutlineHoverColor = ShadowColor

    val OutlineDisabledColor = OutlineHoverColor
    val OutlineErrorColor = OutlineDisabledColor


    val SurfaceColor = OutlineErrorColor
    val SurfaceTintColor = OutlineFocusedColor

    val SurfaceShape = LabelTypography.BodyLarge
    val SurfaceOverlayColor = SurfaceColor

    val SurfaceOpacityShape = SurfaceShape

    val SurfaceLabelColor = SurfaceOverlayColor

    val MenuMaxHeight = 20f
    val MenuItemColor = SurfaceLabelColor
    val MenuShape = LabelTypography.LabelLarge

    val MenuTextColor = MenuItemColor

    val MenuIconSize = 24f
}
