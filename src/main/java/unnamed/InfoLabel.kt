/*
 * Pairs a label with a price tooltip, a text style, an icon orientation and an optional popover
 * dialog. By default it uses the DEFAULT text variant and emphasis, the DEFAULT orientation and no
 * popover.
 */
package unnamed

import crypto.strings.StringDecoder

data class InfoLabel(
    val label: String,
    val info: PriceTooltip,
    val labelStyle: TextStyle2 = TextStyle2.Variant3(TextVariant.DEFAULT, TextEmphasis.DEFAULT),
    val orientation: InfoIconLabelStyle = InfoIconLabelStyle.DEFAULT,
    val popoverContent: InfoListLabelDialog? = null,
) : InfoLabel2 {

    /**
     * Interleaves decoded literal pieces with every property, in the order they are declared.
     */
    override fun toString(): String =
        StringBuilder(StringDecoder.decode("PVC9Zw")).append(label).append(StringDecoder.decode("PVC9Zb")).append(info)
            .append(StringDecoder.decode("PVC9ZX")).append(labelStyle).append(StringDecoder.decode("PVC9ZJ"))
            .append(orientation).append(StringDecoder.decode("PVC9Zg")).append(popoverContent)
            .append(StringDecoder.decode("PVC9Zl")).toString()
}
