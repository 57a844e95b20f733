/*
 * Renders a labelled counter, with a text column on the left and a decrement button, the current
 * number and an increment button on the right. StepInput owns the number in remembered state and
 * passes it down to StepInputRow, whose buttons report a StepDirection back through onStep.
 * StepInput then applies the step within state.min and state.max and calls onValueChange. Small
 * helper functions map a StepButtonState, chosen from the enabled flag and the press state, to
 * border, icon and alpha resources. Accessibility is merged at the top Row, while the inner text
 * nodes clear their own semantics so the whole control is read as one description.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import strings.crypto.StringDecoder

@Composable
fun StepInput(
    state: StepInputState,
    accessibility: StepInputAccessibility,
    modifier: Modifier = Modifier,
    onValueChange: ((Int, Int) -> Unit)? = null
) {
    // Seeded once from state.initialValue; because remember has no key, a later change to
    // initialValue does not reset the counter.
    var value by remember { mutableStateOf(state.initialValue) }
    // Recomputed on every recomposition from the current value, so the spoken description follows
    // each step.
    val description = stepInputContentDescription(value, state, accessibility)
    // mergeDescendants together with the children's cleared semantics makes screen readers treat
    // the whole control as one node carrying this description.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) { contentDescription = description },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            StepInputLabel(state.label, state.isRequired)
            // Copied to a local so the null check smart-casts; without a description only the
            // label is shown.
            val hint = state.description
            if (hint != null) {
                StepInputDescription(hint)
            }
        }
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            // The bounds are enforced here, not in the buttons: with min 0 and max 3, an increment
            // at 3 or a decrement at 0 leaves value unchanged and does not call onValueChange.
            StepInputRow(value, state, accessibility, onStep = { direction ->
                val previousValue = value
                if (direction == StepDirection.INCREMENT) {
                    if (value < state.max) {
                        value += 1
                        onValueChange?.invoke(previousValue, value)
                    }
                } else if (value > state.min) {
                    value -= 1
                    onValueChange?.invoke(previousValue, value)
                }
            })
        }
    }
}

@Composable
fun StepInputLabel(label: String, isRequired: Boolean) {
    // Read before the isRequired branch but used only inside it, where it is scaled by 1.5 for the
    // marker.
    val requiredLetterSpacing = textUnitResource(ThemeTokens.dimen.step_input_required_letter_spacing)
    val color = colorResource(ThemeTokens.color.step_input_label_text_color)
    val fontWeight = fontWeightResource(ThemeTokens.integer.step_input_label_font_weight)
    val lineHeight = textUnitResource(ThemeTokens.dimen.step_input_label_line_height)
    val fontSize = textUnitResource(ThemeTokens.dimen.step_input_label_font_size)
    val labelStyle = TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = defaultFontFamily,
        textAlign = TextAlign.Left,
        lineHeight = lineHeight
    )
    // The label style is applied as a span over the label characters only, so the appended marker
    // can carry a different span.
    val builder = AnnotatedString.Builder(label)
    builder.addStyle(labelStyle.toSpanStyle(), 0, label.length)
    if (isRequired) {
        // Required fields get a trailing marker with its own style and wider spacing.
        val requiredColor = colorResource(ThemeTokens.color.step_input_required_text_color)
        val requiredFontWeight = fontWeightResource(ThemeTokens.integer.step_input_label_font_weight)
        val requiredLineHeight = textUnitResource(ThemeTokens.dimen.step_input_label_line_height)
        val requiredFontSize = textUnitResource(ThemeTokens.dimen.step_input_label_font_size)
        val requiredStyle = TextStyle(
            color = requiredColor,
            fontSize = requiredFontSize,
            fontWeight = requiredFontWeight,
            fontFamily = defaultFontFamily,
            letterSpacing = requiredLetterSpacing * 1.5,
            textAlign = TextAlign.Left,
            lineHeight = requiredLineHeight
        )
        // The appended text begins at label.length, so the next addStyle range from label.length
        // to builder.length covers only it; for a 5-character label followed by 2 appended
        // characters the range is 5 to 7.
        builder.append(StringDecoder.decode("PVCEzF"))
        builder.addStyle(requiredStyle.toSpanStyle(), label.length, builder.length)
    }
    // clearAndSetSemantics removes the text from the accessibility tree and leaves only the test
    // tag; the label reaches screen readers through the description merged in StepInput.
    Text(
        builder.toAnnotatedString(),
        modifier = Modifier.clearAndSetSemantics { testTag = StringDecoder.decode("PVCEzP") }
    )
}

@Composable
fun StepInputDescription(description: String) {
    val color = colorResource(ThemeTokens.color.step_input_description_text_color)
    val fontWeight = fontWeightResource(ThemeTokens.integer.step_input_description_font_weight)
    val lineHeight = textUnitResource(ThemeTokens.dimen.step_input_description_line_height)
    val fontSize = textUnitResource(ThemeTokens.dimen.step_input_description_font_size)
    val descriptionStyle = TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = defaultFontFamily,
        textAlign = TextAlign.Left,
        lineHeight = lineHeight
    )
    // The top padding separates the hint from the label in the same column; its semantics are
    // cleared just as the label's are.
    Text(
        description,
        modifier = Modifier
            .padding(top = dimensionResource(ThemeTokens.dimen.step_input_description_top_padding))
            .clearAndSetSemantics { testTag = StringDecoder.decode("PVCEz1") },
        style = descriptionStyle
    )
}

@Composable
fun StepIcon(direction: StepDirection, tint: Color) {
    // Any direction other than INCREMENT gets the decrement drawable.
    val icon = if (direction == StepDirection.INCREMENT) {
        painterResource(ThemeTokens.drawable.icon_increment)
    } else {
        painterResource(ThemeTokens.drawable.icon_decrement)
    }
    val modifier = Modifier
        .size(dimensionResource(ThemeTokens.dimen.step_input_icon_size))
        .background(Color.Transparent)
    // Positional arguments are painter, content description, modifier and tint; the tint is
    // computed by StepButton from the button state.
    Icon(icon, StringDecoder.decode("PVCEQj"), modifier, tint)
}

@Composable
fun StepInputRow(
    value: Int,
    state: StepInputState,
    accessibility: StepInputAccessibility,
    onStep: (StepDirection) -> Unit
) {
    Row(horizontalArrangement = Arrangement.SpaceEvenly) {
        // These flags are remembered and start from the value at first composition; after that
        // they change only in the click handlers below, which predict the next value before onStep
        // runs.
        var isAtMinimum by remember { mutableStateOf(value <= state.min) }
        var isAtMaximum by remember { mutableStateOf(value >= state.max) }
        StepButton(
            direction = StepDirection.DECREMENT,
            enabled = !isAtMinimum,
            accessibility = accessibility,
            onClick = {
                val newValue = value - 1
                isAtMinimum = newValue <= state.min
                isAtMaximum = newValue >= state.max
                onStep(StepDirection.DECREMENT)
            }
        )
        // Shows the value passed in from StepInput, which becomes the updated number once onStep
        // changes the parent's state.
        StepValue(
            value,
            Modifier
                .align(Alignment.CenterVertically)
                .clearAndSetSemantics { testTag = StringDecoder.decode("PVCEQC") }
        )
        StepButton(
            direction = StepDirection.INCREMENT,
            enabled = !isAtMaximum,
            accessibility = accessibility,
            onClick = {
                val newValue = value + 1
                isAtMinimum = newValue <= state.min
                isAtMaximum = newValue >= state.max
                onStep(StepDirection.INCREMENT)
            }
        )
    }
}

@Composable
fun StepButton(
    direction: StepDirection,
    enabled: Boolean,
    accessibility: StepInputAccessibility,
    onClick: () -> Unit
) {
    // One interaction source is shared by the outer clickable Surface and the inner
    // OutlinedButton, so a press on either updates the pressed state used for styling.
    val interactionSource = remember { MutableInteractionSource() }
    // Recomputed on each recomposition from enabled and the collected pressed flag.
    val buttonState = stepButtonState(!enabled, interactionSource.collectIsPressedAsState().value)
    val iconColor = stepIconColor(buttonState)
    // The Surface gives a touch target sized by step_input_button_touch_size around the visible
    // button; indication is null, so the Surface draws no press effect of its own.
    Surface(
        modifier = Modifier
            .size(dimensionResource(ThemeTokens.dimen.step_input_button_touch_size))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
            .semantics(mergeDescendants = true) {
                // The direction picks which accessibility string names the button.
                contentDescription = if (direction == StepDirection.INCREMENT) {
                    accessibility.incrementDescription
                } else {
                    accessibility.decrementDescription
                }
            },
        color = Color.Transparent
    ) {
        // Receives the same onClick and enabled flag as the Surface, so tapping either area
        // triggers the same single step.
        OutlinedButton(
            onClick = onClick,
            modifier = Modifier.size(dimensionResource(ThemeTokens.dimen.step_input_button_size)),
            enabled = enabled,
            interactionSource = interactionSource,
            shape = stepButtonShape(),
            border = BorderStroke(stepButtonBorderWidth(buttonState), stepButtonBorderColor(buttonState)),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = stepButtonColor(),
                contentColor = stepButtonColor()
            )
        ) {
            StepIcon(direction, iconColor)
        }
    }
}

@Composable
fun StepValue(value: Int, modifier: Modifier) {
    val color = colorResource(ThemeTokens.color.step_input_value_text_color)
    val lineHeight = textUnitResource(ThemeTokens.dimen.step_input_value_line_height)
    val fontSize = textUnitResource(ThemeTokens.dimen.step_input_value_font_size)
    val valueStyle = TextStyle(
        color = color,
        fontSize = fontSize,
        fontFamily = defaultFontFamily,
        textAlign = TextAlign.Center,
        lineHeight = lineHeight
    )
    // Semantics are cleared entirely, so the number is announced only through StepInput's merged
    // description.
    Text(
        value.toString(),
        modifier = modifier
            .width(dimensionResource(ThemeTokens.dimen.step_input_value_width))
            .clearAndSetSemantics { },
        style = valueStyle
    )
}

@Composable
fun stepButtonColor(): Color {
    return colorResource(ThemeTokens.color.step_input_button_background_color)
}

@Composable
fun stepButtonBorderColor(buttonState: StepButtonState): Color {
    // Only DISABLED gets reduced alpha, taken from disabledAlpha; other states use the resource
    // color as is.
    return if (buttonState == StepButtonState.DISABLED) {
        colorResource(buttonState.borderColor).copy(alpha = disabledAlpha())
    } else {
        colorResource(buttonState.borderColor)
    }
}

@Composable
fun stepButtonBorderWidth(buttonState: StepButtonState): Dp {
    // Each StepButtonState carries its own resource ids for border width, border color and icon
    // color.
    return dimensionResource(buttonState.borderWidth)
}

@Composable
fun stepButtonShape(): RoundedCornerShape {
    return RoundedCornerShape(dimensionResource(ThemeTokens.dimen.step_input_button_corner_radius))
}

@Composable
fun stepInputContentDescription(
    value: Int,
    state: StepInputState,
    accessibility: StepInputAccessibility
): String {
    // A non-null suffix bypasses the template: the result is the number, a decoded string and the
    // suffix joined together.
    val valueSuffix = accessibility.valueSuffix
    return if (valueSuffix != null) {
        value.toString() + StringDecoder.decode("PVCEzE") + valueSuffix
    } else {
        // Otherwise a string resource template is filled under three decoded keys with the value,
        // the label and the description, which may be null.
        val template = StringTemplate.from(LocalContext.current, ThemeTokens.string.step_input_content_description)
        template.put(StringDecoder.decode("PVCEzd"), value.toString())
        template.put(StringDecoder.decode("PVCEz2"), state.label)
        template.put(StringDecoder.decode("PVCEzf"), state.description)
        template.format().toString()
    }
}

@Composable
fun disabledAlpha(): Float {
    // Shared by the border and icon color helpers, so both dim by the same fraction.
    return fractionResource(ThemeTokens.fraction.step_input_disabled_opacity)
}

@Composable
fun stepIconColor(buttonState: StepButtonState): Color {
    return if (buttonState == StepButtonState.DISABLED) {
        colorResource(buttonState.iconColor).copy(alpha = disabledAlpha())
    } else {
        colorResource(buttonState.iconColor)
    }
}

@Composable
fun stepButtonState(disabled: Boolean, pressed: Boolean): StepButtonState {
    // Disabled takes priority over pressed, so a disabled button that is pressed still resolves to
    // DISABLED; otherwise pressed wins over DEFAULT.
    return if (disabled) {
        StepButtonState.DISABLED
    } else if (pressed) {
        StepButtonState.PRESSED
    } else {
        StepButtonState.DEFAULT
    }
}
