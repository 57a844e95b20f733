/*
 * Fixed styling values for an icon button: container color and shape, icon color per interaction
 * state, a disabled opacity and two sizes.
 */
package unnamed

internal object IconButtonTokens {
    val ContainerColor = ColorToken.Container
    val ContainerShape = ShapeToken.Container
    val DisabledIconColor = ColorToken.Icon
    const val DisabledIconOpacity: Float = 0.38f
    /**
     * Focus, hover and pressed colors chain back to ColorToken.Icon, so changing DisabledIconColor
     * changes all of them.
     */
    val FocusIconColor = DisabledIconColor
    val HoveredIconColor = FocusIconColor
    val IconSizeValue: Float = 24f
    val PressedIconColor = HoveredIconColor
    val SelectedContainerColor = ColorToken.SelectedContainer
    /**
     * Selected-state icon colors resolve to the selected container token.
     */
    val SelectedFocusIconColor = SelectedContainerColor
    val SelectedHoveredIconColor = SelectedFocusIconColor
    val SelectedPressedIconColor = SelectedHoveredIconColor
    val StateLayerSizeValue: Float = 40f
}
