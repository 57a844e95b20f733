/*
 * Deprecated Modifier extensions that keep the older FocusOrder lambda API working by routing it
 * through focusProperties and focusRequester. The two order variants wrap the lambda in a
 * FocusOrderAdapter and apply it inside a focusProperties block. focusRequester2 only forwards to
 * focusRequester.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester

@Deprecated(
    message = "Use focusProperties() instead",
    replaceWith = ReplaceWith(
        expression = "this.focusProperties(focusOrderReceiver)",
        imports = arrayOf("androidx.compose.ui.focus.focusProperties"),
    ),
)
fun Modifier.focusOrder(
    focusOrderReceiver: FocusOrder.() -> Unit,
): Modifier {
    // The adapter is built once for each call of this extension, outside the block, so the
    // focusProperties block reuses the same adapter every time it runs.
    val focusOrderAdapter = FocusOrderAdapter(focusOrderReceiver)
    return this.focusProperties { focusOrderAdapter.applyTo(this) }
}


@Deprecated(
    message = "Use focusProperties() and focusRequester() instead",
    replaceWith = ReplaceWith(
        expression = "this.focusRequester(focusRequester).focusProperties(focusOrderReceiver)",
        imports = arrayOf(
            "androidx.compose.ui.focus.focusProperties, androidx.compose.ui.focus.focusRequester",
        ),
    ),
)
fun Modifier.focusOrderAndRequester(
    focusRequester: FocusRequester,
    focusOrderReceiver: FocusOrder.() -> Unit,
): Modifier {
    val focusOrderAdapter = FocusOrderAdapter(focusOrderReceiver)
    // The requester is attached before focusProperties, the same chain order the ReplaceWith
    // expression gives.
    return this.focusRequester(focusRequester).focusProperties { focusOrderAdapter.applyTo(this) }
}

@Deprecated(
    message = "Use focusRequester() instead",
    replaceWith = ReplaceWith(
        expression = "this.focusRequester(focusRequester)",
        imports = arrayOf("androidx.compose.ui.focus.focusRequester"),
    ),
)
fun Modifier.focusRequester2(focusRequester: FocusRequester) = this.focusRequester(focusRequester)
