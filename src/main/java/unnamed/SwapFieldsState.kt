/*
 * Holds the UI state for an origin field and a target field that can swap places. It keeps the
 * orientation, each field's input attributes, each field's error text, and an optional swap
 * callback. The error texts are mutable Compose state, so they can change without copying this
 * data class.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import crypto.StringDecoder

data class SwapFieldsState(
    val orientation: SwapOrientation = SwapOrientation.Default,
    val originInputAttributes: InputAttributes,
    val originErrorMessage: MutableState<String> = mutableStateOf(StringDecoder.decode("PVCLa")),
    val targetInputAttributes: InputAttributes,
    val targetErrorMessage: MutableState<String> = mutableStateOf(StringDecoder.decode("PVCLa")),
    val onSwapClicked: (() -> Unit)? = null
) {
    /**
     * The error messages print as their state holder objects, not their current text.
     */
    override fun toString(): String {
        return "${StringDecoder.decode("PVCLs")}$orientation" +
                "${StringDecoder.decode("PVCLo")}$originInputAttributes" +
                "${StringDecoder.decode("PVCL5")}$originErrorMessage" +
                "${StringDecoder.decode("PVCLc")}$targetInputAttributes" +
                "${StringDecoder.decode("PVCLt")}$targetErrorMessage" +
                "${StringDecoder.decode("PVCLj")}$onSwapClicked" +
                StringDecoder.decode("PVCL7")
    }
}
