/*
 * Holds display state for an expandable text block. Its content can come in several forms,
 * alongside expand and collapse labels, scrim and action flags, and an optional action callback.
 * Every field defaults to null or false.
 */
package unnamed

import app.crypto.StringDecoder

data class ExpandableTextState(
    val plainText: String? = null,
    val htmlText: androidx.compose.ui.text.a? = null,
    val unorderedList: UnorderedList? = null,
    val themeableTexts: List<PriceTooltip>? = null,
    val collapseLabel: String? = null,
    val expandLabel: String? = null,
    val hideScrim: Boolean? = false,
    val hasAction: Boolean? = false,
    val expandoActionHandler: Function0<Unit>? = null
) {
    override fun toString(): String {
        // Interleaves decoded labels with each field in declaration order; nulls print as null,
        // and the callback prints through its own toString.
        return StringDecoder.decode("PVC1uv") + plainText +
            StringDecoder.decode("PVC1uC") + htmlText +
            StringDecoder.decode("PVC1uh") + unorderedList +
            StringDecoder.decode("PVC1IF") + themeableTexts +
            StringDecoder.decode("PVC1IV") + collapseLabel +
            StringDecoder.decode("PVC1IP") + expandLabel +
            StringDecoder.decode("PVC1IY") + hideScrim +
            StringDecoder.decode("PVC1IA") + hasAction +
            StringDecoder.decode("PVC1IO") + expandoActionHandler +
            StringDecoder.decode("PVC1IB")
    }
}
