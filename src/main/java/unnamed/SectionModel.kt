/*
 * A section of optional content in which every field defaults to null, so SectionModel() is valid
 * and empty. Only toString is customised, joining decoded labels with each field in declaration
 * order.
 */
package unnamed

import com.dravavo.apollographql.fragment.ApiAction

import crypto.strings.StringDecoder

public data class SectionModel(
    public val heading: String? = null,
    public val info: List<InfoItem>? =
        null,
    public val themeableTexts: List<PriceTooltip>? = null,
    public val badges: List<BadgeState>? = null,
    public val links: List<LookupEntry<TextItem, ApiAction>>? = null,
) {
    /**
     * StringBuilder prints null fields as the text null.
     */
    public override fun toString() = StringBuilder()
        .append(StringDecoder.decode("PVCHOy")).append(heading)
        .append(StringDecoder.decode("PVCHOl")).append(info)
        .append(StringDecoder.decode("PVCHOG")).append(themeableTexts)
        .append(StringDecoder.decode("PVCHON")).append(badges)
        .append(StringDecoder.decode("PVCHOp")).append(links)
        .append(StringDecoder.decode("PVCHO0"))
        .toString()
}
