/*
 * Holds fixed style values for a filled icon button and exposes each one through a getter. The
 * values are ColorToken and ShapeToken references, two sizes and two opacity fractions. Many
 * entries alias an earlier entry, so the token chains collapse to a few distinct values. The
 * plain, hovered, pressed and focus icon colors and all toggled colors resolve to ColorToken.Icon.
 */
package unnamed

/**
 * Initializers run top to bottom, so each alias must name a property declared above it.
 */
object FilledIconButtonTokens {
    private val ContainerColor: ColorToken = ColorToken.Container
    private val ContainerSize: Float = 40.0f
    private val ContainerShape: ShapeToken = ShapeToken.Container
    /**
     * Copies ContainerSize, so the width is 40.0f and follows any change to the size.
     */
    private val ContainerWidth: Float = ContainerSize
    private val SelectedContainerColor: ColorToken = ColorToken.SelectedContainer
    private val DisabledContainerOpacity: Float = 0.12f
    /**
     * Aliases the selected color, so selected and unselected containers share
     * ColorToken.SelectedContainer.
     */
    private val UnselectedContainerColor: ColorToken = SelectedContainerColor
    private val DisabledIconOpacity: Float = 0.38f
    private val IconColor: ColorToken = ColorToken.Icon
    private val SelectedIconColor: ColorToken = ColorToken.SelectedIcon
    /**
     * Starts a chain that ends at ToggledPressedContainerColor. Every link resolves to
     * ColorToken.Icon, so editing IconColor changes all of them.
     */
    private val HoveredIconColor: ColorToken = IconColor
    private val PressedIconColor: ColorToken = HoveredIconColor
    private val IconSize: Float = 24.0f
    private val FocusIconColor: ColorToken = PressedIconColor
    /**
     * Starts a second chain through the pressed, hovered, disabled focus and disabled pressed
     * container colors, all resolving to ColorToken.Container.
     */
    private val ContainerTint: ColorToken = ContainerColor
    /**
     * Although it is a container color, it is taken from the icon chain, so toggled containers use
     * ColorToken.Icon rather than a container token.
     */
    private val ToggledContainerColor: ColorToken = FocusIconColor
    private val ToggledIconColor: ColorToken = ToggledContainerColor
    private val ToggledFocusContainerColor: ColorToken = ToggledIconColor
    private val ToggledPressedContainerColor: ColorToken = ToggledFocusContainerColor
    private val PressedContainerColor: ColorToken = ContainerTint
    private val HoveredContainerColor: ColorToken = PressedContainerColor
    private val DisabledFocusContainerColor: ColorToken = HoveredContainerColor
    private val DisabledPressedContainerColor: ColorToken = DisabledFocusContainerColor
    /**
     * Besides ContainerColor, SelectedContainerColor, IconColor and SelectedIconColor, this is the
     * only color set from its own ColorToken entry.
     */
    private val DisabledSelectedIconColor: ColorToken = ColorToken.DisabledSelectedIcon
    /**
     * Getters return the stored values unchanged. The backing properties are private, so these
     * getters are the only access.
     */
    public final fun getContainerColor(): ColorToken {
        return this.ContainerColor
    }

    public final fun getContainerSize(): Float {
        return this.ContainerSize
    }

    public final fun getContainerShape(): ShapeToken {
        return this.ContainerShape
    }

    public final fun getContainerWidth(): Float {
        return this.ContainerWidth
    }

    public final fun getSelectedContainerColor(): ColorToken {
        return this.SelectedContainerColor
    }

    public final fun getDisabledContainerOpacity(): Float {
        return this.DisabledContainerOpacity
    }

    public final fun getUnselectedContainerColor(): ColorToken {
        return this.UnselectedContainerColor
    }

    public final fun getDisabledIconOpacity(): Float {
        return this.DisabledIconOpacity
    }

    public final fun getIconColor(): ColorToken {
        return this.IconColor
    }

    public final fun getSelectedIconColor(): ColorToken {
        return this.SelectedIconColor
    }

    public final fun getHoveredIconColor(): ColorToken {
        return this.HoveredIconColor
    }

    public final fun getPressedIconColor(): ColorToken {
        return this.PressedIconColor
    }

    public final fun getIconSize(): Float {
        return this.IconSize
    }

    public final fun getFocusIconColor(): ColorToken {
        return this.FocusIconColor
    }

    public final fun getContainerTint(): ColorToken {
        return this.ContainerTint
    }

    public final fun getToggledContainerColor(): ColorToken {
        // Returns ColorToken.Icon by way of the icon chain.
        return this.ToggledContainerColor
    }

    public final fun getToggledIconColor(): ColorToken {
        return this.ToggledIconColor
    }

    public final fun getToggledFocusContainerColor(): ColorToken {
        return this.ToggledFocusContainerColor
    }

    public final fun getToggledPressedContainerColor(): ColorToken {
        return this.ToggledPressedContainerColor
    }

    public final fun getPressedContainerColor(): ColorToken {
        return this.PressedContainerColor
    }

    public final fun getHoveredContainerColor(): ColorToken {
        return this.HoveredContainerColor
    }

    public final fun getDisabledFocusContainerColor(): ColorToken {
        return this.DisabledFocusContainerColor
    }

    public final fun getDisabledPressedContainerColor(): ColorToken {
        return this.DisabledPressedContainerColor
    }

    /**
     * Returns ColorToken.DisabledSelectedIcon, which no other getter returns.
     */
    public final fun getDisabledSelectedIconColor(): ColorToken {
        return this.DisabledSelectedIconColor
    }
}
