/*
 * Immutable data class bundling an input field's settings, so copy() gives altered variants. The
 * four text fields share one decoded default, maxLines defaults to Int.MAX_VALUE, and the icon and
 * focus callback default to null.
 */
package unnamed

import crypto.strings.StringDecoder

@JA2
data class InputFieldState(
    val egdsInputType: RowAccessory = RowAccessory.TrailingIconTab(),
    val initialInput: String = StringDecoder.decode("PVCdTA"),
    val placeholder: String = StringDecoder.decode("PVCdTA"),
    val label: String = StringDecoder.decode("PVCdTA"),
    val instruction: String = StringDecoder.decode("PVCdTA"),
    val isRequired: Boolean = false,
    val maxLines: Int = Int.MAX_VALUE,
    @vg1 val leadingIconRes: Int? = null,
    val imeAction: hA2 = hA2.c,
    val keyboardActions: fX2 = fX2(),
    val onFocusChanged: ((Boolean) -> Unit)? = null,
    val hideKeyboard: Boolean = false,
)
