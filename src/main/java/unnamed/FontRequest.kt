/*
 * Bundles the five inputs of a font request in a data class, so equality and hashing compare all
 * of them by value.
 */
package unnamed

import obfuscation.strings.StringDecoder

/**
 * The parameters of a font request, compared by value.
 */
internal data class FontRequest(
    val fontFamily: FontFamilyHolder?,
    val fontWeight: FontWeight,
    val fontStyle: FontStyle,
    val fontSynthesis: FontSynthesis,
    val resourceLoaderCacheKey: Any?,
) {
    /**
     * Prints fields in declaration order, each after a label from StringDecoder.decode, closed by
     * a parenthesis.
     */
    override fun toString(): String {
        return "${StringDecoder.decode("PVCeWN")}$fontFamily${StringDecoder.decode("PVCeWp")}$fontWeight" +
                "${StringDecoder.decode("PVCeW0")}$fontStyle" +
                "${StringDecoder.decode("PVCeW6")}$fontSynthesis" +
                "${StringDecoder.decode("PVCeWr")}$resourceLoaderCacheKey)"
    }
}
