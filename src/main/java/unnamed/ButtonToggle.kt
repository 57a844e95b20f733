/*
 * Draws a toggle button whose border, background and content colors follow its checked, pressed,
 * focused and disabled states. toggleSwitch reads the pressed and focused flags from its
 * interaction source. It picks the border width and color through thumbSize and thumbColor, the
 * background through trackColor and the content color through borderColor, then lays out the label
 * and any icon. The checked value lives in a MutableState that the click handler writes before
 * calling onCheckedChange, so a caller that passes its own state sees the change.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import pO6qW1.n2Q3F1.xDj3n4

/**
 * Label for the unstacked layouts. The caller passes isMultiline true for text-only toggles (up to
 * 3 lines) and false beside an icon (1 line). Longer text is cut with an ellipsis.
 */
@Composable
public fun textToggleLabel(
    text: String,
    color: Color,
    isMultiline: Boolean,
) {
    Text(
        text          = text,
        color         = color,
        fontSize      = DimensionTokens.buttonToggleLabelFontSize.sp,
        fontWeight    = FontWeight(FontWeightTokens.labelFontWeight),
        fontFamily    = DefaultFontFamily.fontFamily(),
        letterSpacing = 0.sp,
        textAlign     = TextAlign.Center,
        lineHeight    = DimensionTokens.buttonToggleLabelFontLeading.sp,
        overflow      = TextOverflow.Ellipsis,
        maxLines      = if (isMultiline) 3 else 1,
    )
}

/**
 * Label for the stacked layout: always up to three lines, using the stacked font size and leading.
 * isEmphasized switches to the emphasized weight; toggleSwitch sets it only for the primary label
 * when a secondary label follows.
 */
@Composable
public fun toggleLabel(
    isEmphasized: Boolean = false,
    text: String,
    color: Color,
) {
    Text(
        text          = text,
        color         = color,
        fontSize      = DimensionTokens.buttonToggleLabelStackedFontSize.sp,
        fontWeight    = FontWeight(
            if (isEmphasized) {
                FontWeightTokens.emphasizedLabelFontWeight
            } else {
                FontWeightTokens.labelFontWeight
            }
        ),
        fontFamily    = DefaultFontFamily.fontFamily(),
        letterSpacing = 0.sp,
        textAlign     = TextAlign.Center,
        lineHeight    = DimensionTokens.buttonToggleLabelStackedFontLeading.sp,
        overflow      = TextOverflow.Ellipsis,
        maxLines      = 3,
    )
}

/**
 * The default checkedState and interactionSource are remembered at this call site, so a toggle
 * called without them keeps its own checked value across recompositions. The same
 * interactionSource must reach toggleable below, or isPressed and isFocused would never change.
 */
@Composable
public fun toggleSwitch(
    modifier: Modifier = Modifier,
    checkedState: MutableState<Boolean> = remember { mutableStateOf(false) },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    toggleState: ToggleState,
    onCheckedChange: (Boolean) -> Unit,
) {
    val isPressed = interactionSource.collectIsPressedAsState().value
    val isFocused = interactionSource.collectIsFocusedAsState().value
    // A focused toggle gets the wider focus border width; otherwise it gets the normal border
    // width.
    val borderWidth = thumbSize(isFocused)
    val borderShape = RoundedCornerShape(DimensionTokens.buttonToggleCornerRadius)
    // Border and background come before padding in the chain, so both cover the whole padded area,
    // while the padding only insets the content.
    val containerModifier = modifier
        .border(borderWidth, thumbColor(isFocused, checkedState.value), borderShape)
        .background(
            trackColor(toggleState.isDisabled, isPressed, checkedState.value),
            RoundedCornerShape(DimensionTokens.buttonToggleCornerRadius)
        )
        .padding(
            horizontal = DimensionTokens.buttonTogglePaddingHorizontal,
            vertical   = DimensionTokens.buttonTogglePaddingVertical
        )
    // indication is null, so no ripple is drawn; pressed feedback comes only from trackColor's
    // pressed colors. When isDisabled is true, toggleable ignores clicks, but the current checked
    // value is still drawn.
    Box(
        modifier = containerModifier
            .toggleable(
                value             = checkedState.value,
                interactionSource = interactionSource,
                indication        = null,
                enabled           = !toggleState.isDisabled,
                role              = Role.Checkbox,
                onValueChange     = {
                    checkedState.value = it
                    onCheckedChange(it)
                }
            )
            .wrapContentSize()
    ) {
        // One color is shared by the text and the icon, so both dim or switch to the selected text
        // color together.
        val contentColor = borderColor(toggleState.isDisabled, checkedState.value)
        // Three layouts are chosen here: a stacked column with the icon on top, a single row with
        // the label before the icon, or text alone.
        if (toggleState.icon != null) {
            if (toggleState.isStacked) {
                // Icon above the label(s)
                Column(
                    modifier            = Modifier.fillMaxWidth().testTag(xDj3n4.tt2kM4("PVCHyL")),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The padding sits inside the fixed size, so the stacked icon spacing shrinks
                    // the drawn icon rather than adding height below it.
                    val iconModifier = Modifier
                        .size(DimensionTokens.buttonToggleStackedIconSize)
                        .padding(bottom = DimensionTokens.buttonToggleStackedIconSpacing)
                        .testTag(toggleState.icon.toString())
                    Icon(
                        painterResource(toggleState.icon),
                        toggleState.iconContentDescription,
                        iconModifier,
                        contentColor
                    )
                    // With a secondary label, the emphasized primary label and the secondary label
                    // stack directly. Without one, the single label is centered in a full-width
                    // box.
                    if (toggleState.secondaryLabel != null) {
                        toggleLabel(isEmphasized = true, text = toggleState.label, color = contentColor)
                        toggleLabel(text = toggleState.secondaryLabel, color = contentColor)
                    } else {
                        Box(
                            modifier         = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            toggleLabel(text = toggleState.label, color = contentColor)
                        }
                    }
                }
            } else {
                // Label followed by the icon on one line
                Row(
                    modifier              = Modifier.testTag(xDj3n4.tt2kM4("PVCHyW")),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The label is held to one line here so the icon stays on the same row.
                    textToggleLabel(toggleState.label, contentColor, false)
                    val iconModifier = Modifier
                        .size(DimensionTokens.buttonToggleIconSize)
                        .testTag(toggleState.icon.toString())
                    Icon(
                        painterResource(toggleState.icon),
                        toggleState.iconContentDescription,
                        iconModifier,
                        contentColor
                    )
                }
            }
        } else {
            // With no icon, the label may wrap to three lines.
            textToggleLabel(toggleState.label, contentColor, true)
        }
    }
}

@Preview(showBackground = true)
@Composable
public fun buttonTogglePreview() {
    // The preview draws nothing itself; it hands off to PreviewHost in standard mode.
    PreviewHost.Content(mode = PreviewMode.Standard)
}

@Composable
public fun trackColor(
    isDisabled: Boolean,
    isPressed: Boolean,
    isSelected: Boolean,
): Color {
    // Pressed is checked first, then selected, then disabled. For example, a toggle that is
    // pressed and selected gets the active selected background. A toggle that is disabled and
    // selected gets the full-alpha selected background, because the selected case is reached
    // before the disabled case. Only an unselected disabled toggle gets the default background at
    // the disabled opacity.
    return if (isPressed) {
        if (isSelected) {
            ColorTokens.buttonToggleActiveSelectedBackgroundColor
        } else {
            ColorTokens.buttonToggleActiveBackgroundColor
        }
    } else if (isSelected) {
        ColorTokens.buttonToggleDefaultSelectedBackgroundColor
    } else if (isDisabled) {
        ColorTokens.buttonToggleDefaultBackgroundColor.copy(
            alpha = ThemeColors.floatResource(ThemeTokens.Opacity.disabled)
        )
    } else {
        ColorTokens.buttonToggleDefaultBackgroundColor
    }
}

@Composable
public fun thumbColor(
    isFocused: Boolean,
    isSelected: Boolean,
): Color {
    // Focus wins over selection, so a focused toggle shows the focus border color whether or not
    // it is checked.
    return if (isFocused) {
        ColorTokens.buttonToggleFocusBorderColor
    } else if (isSelected) {
        ColorTokens.buttonToggleDefaultSelectedBorderColor
    } else {
        ColorTokens.buttonToggleDefaultBorderColor
    }
}

@Composable
public fun thumbSize(
    isFocused: Boolean,
): Dp {
    return if (isFocused) {
        DimensionTokens.buttonToggleFocusBorderWidth
    } else {
        DimensionTokens.buttonToggleBorderWidth
    }
}

@Composable
public fun borderColor(
    isDisabled: Boolean,
    isSelected: Boolean,
): Color {
    // Selected wins over disabled here too, so a disabled but checked toggle keeps the full
    // selected text color. Only an unselected disabled toggle gets the default text color at the
    // disabled opacity.
    return if (isSelected) {
        ColorTokens.buttonToggleDefaultSelectedTextColor
    } else if (isDisabled) {
        ColorTokens.buttonToggleDefaultTextColor.copy(
            alpha = ThemeColors.floatResource(ThemeTokens.Opacity.disabled)
        )
    } else {
        ColorTokens.buttonToggleDefaultTextColor
    }
}
