/*
 * Adds a focusable overload that also attaches a FocusRequester and a focus-change callback, so
 * callers set up focus in one call.
 */
package unnamed

import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged

public fun Modifier.focusable(
    enabled: Boolean,
    focusRequester: FocusRequester,
    interactionSource: MutableInteractionSource?,
    onFocusChanged: (FocusState) -> Unit,
): Modifier {
    // focusRequester and onFocusChanged are chained before focusable so that they act on the focus
    // target it creates.
    return this
        .focusRequester(focusRequester)
        .onFocusChanged(onFocusChanged)
        .focusable(enabled = enabled, interactionSource = interactionSource)
}
