/*
 * Shows two text inputs, either stacked or in a row, with a round button that swaps their values
 * and error messages underneath. swapperContent chooses the two input states, either hoisted from
 * SwapperState or kept locally. It passes the same two MutableState objects to swapperLayout for
 * the fields and to toggleButton, so a swap appears in both fields at once. The firstText and
 * secondText messages set each field's error flag and also fill the labels below the inputs.
 */
package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import protection.crypto.StringDecoder

@Composable
fun swapperContent(swapperState: SwapperState, modifier: Modifier = Modifier) {
    // Orientation decides the field layout, where the button sits and which arrow icon it shows.
    val isVertical = swapperState.orientation == SwapperOrientation.VERTICAL
    // Fall back to saveable local state when the caller does not hoist the input values
    val primaryState = swapperState.first.textState
        ?: rememberSaveable { mutableStateOf(StringDecoder.decode("PVCTin")) }
    val secondaryState = swapperState.second.textState
        ?: rememberSaveable { mutableStateOf(StringDecoder.decode("PVCTiS")) }

    Column(modifier = modifier.fillMaxWidth()) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The fields are drawn first so that the toggle, added later in the same Box, draws
            // over them. When vertical it sits at the end edge, and when horizontal it sits
            // centred between the two fields.
            swapperLayout(swapperState, primaryState, secondaryState, isVertical)
            toggleButton(
                modifier = Modifier.align(if (isVertical) Alignment.CenterEnd else Alignment.Center),
                isVertical = isVertical,
                primaryState = primaryState,
                secondaryState = secondaryState,
                onToggle = swapperState.onToggle
            )
        }
        val firstText = swapperState.firstText.value
        val secondText = swapperState.secondText.value
        // The spacer appears only when at least one message is non-empty. For example, an empty
        // first message and a non-empty second one give the spacer and a single label.
        if (firstText.length > 0 || secondText.length > 0) {
            Spacer(modifier = Modifier.height(SizeTokens.messageSpacing))
            if (firstText.length > 0) {
                TextLabel(firstText, TextStyle2(style = FlightStyle.ERROR), Modifier.fillMaxWidth())
            }

            if (secondText.length > 0) {
                TextLabel(secondText, TextStyle2(style = FlightStyle.ERROR), Modifier.fillMaxWidth())
            }
        }
    }
}

@Composable
fun inputField(inputFieldState: InputFieldState, queryState: MutableState<String>, valueToSet: String, modifier: Modifier = Modifier) {
    val config = inputFieldState.config
    // Not remembered: rebuilt from the message text on every composition
    val hasError = mutableStateOf(valueToSet.length > 0)
    // When the field state supplies no clear or flag state, a remembered false state stands in and
    // lasts across recompositions of this field.
    val clearOnFocus = inputFieldState.clear ?: remember { mutableStateOf(false) }
    val allowValidation = inputFieldState.flag ?: remember { mutableStateOf(false) }

    // hasError is true whenever valueToSet is non-empty, so the message shown under the swapper
    // also marks its own field as in error.
    EgdsInput(modifier, config, queryState, hasError, clear = clearOnFocus, flag = allowValidation)
}

@Composable
fun swapperLayout(swapperState: SwapperState, primaryState: MutableState<String>, secondaryState: MutableState<String>, isVertical: Boolean) {
    if (isVertical) {
        Column {
            // Each field receives only its own message, so an error on one input does not flag the
            // other.
            inputField(swapperState.first, primaryState, swapperState.firstText.value)
            Spacer(modifier = Modifier.height(SizeTokens.inputSpacing))
            inputField(swapperState.second, secondaryState, swapperState.secondText.value)
        }
    } else {
        Row {
            // Equal weights split the row width evenly between the two fields after the spacer
            // takes its share.
            inputField(swapperState.first, primaryState, swapperState.firstText.value, Modifier.weight(1.0f))
            Spacer(modifier = Modifier.width(SizeTokens.inputSpacing))
            inputField(swapperState.second, secondaryState, swapperState.secondText.value, Modifier.weight(1.0f))
        }
    }
}

@Composable
fun toggleButton(modifier: Modifier, isVertical: Boolean, primaryState: MutableState<String>?, secondaryState: MutableState<String>?, onToggle: (() -> Unit)?) {
    // The swap flag and target angle are kept only with remember, unlike the saveable input
    // values.
    val isSwapped = remember { mutableStateOf(false) }
    val rotationTarget = remember { mutableFloatStateOf(0.0f) }
    // The tween animates from the current angle to the new target over 500 ms, so taps alternate
    // between turning 0 to 180 and 180 back to 0.
    val rotationAnim by animateFloatAsState(rotationTarget.floatValue, tween(500), label = StringDecoder.decode("PVCTif"))

    Box(
        modifier = modifier
            .testTag(StringDecoder.decode("PVCTi9"))
            .rotate(rotationAnim)
            .border(SizeTokens.toggleBorderWidth, ColorTokens.toggleBorderColor, CircleShape)
            .size(SizeTokens.toggleSize)
            .clip(CircleShape)
            .background(ColorTokens.toggleBackgroundColor)
            .clickable {
                // Turn the button half a circle and exchange the two input values
                isSwapped.value = !isSwapped.value
                rotationTarget.floatValue = if (isSwapped.value) 180.0f else 0.0f

                // The old primary value is captured before it is overwritten; without this, the
                // second field would get its own value back. For example, "A" and "B" become "B"
                // and "A".
                val primary = primaryState?.value
                val fallback = StringDecoder.decode("PVCTix")
                if (primaryState != null) {
                    primaryState.value = secondaryState?.value ?: fallback
                }
                if (secondaryState != null) {
                    secondaryState.value = primary ?: fallback
                }
                // onToggle runs after both values have changed, so the caller sees the swapped
                // values.
                onToggle?.invoke()
            }
    ) {
        // The icon depends only on orientation; the rotate modifier turns the whole box, so the
        // arrow points the other way after each swap.
        val icon = if (isVertical) R.drawable.arrow_right else R.drawable.arrow_left

        IconView(IconItem(icon = icon, colour = StatusTheme.DEFAULT, size = IconSize.DEFAULT), Modifier.align(Alignment.Center))
    }
}
