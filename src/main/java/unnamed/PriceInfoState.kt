/*
 * Holds the optional text fields, style and tooltip status of a price info display as an immutable
 * value, with hand-written equality, hashing and string form. Every field defaults to null except
 * style, which defaults to PriceInfoStyle.DEFAULT.
 */
package unnamed

import security.crypto.StringDecoder

data class PriceInfoState(
    val text: String? = null,
    val subText: String? = null,
    val price: String? = null,
    val infoTriggerContent: String? = null,
    val style: PriceInfoStyle = PriceInfoStyle.DEFAULT,
    val status: PriceTooltip? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceInfoState) return false

        if (text != other.text) return false
        if (subText != other.subText) return false
        if (price != other.price) return false
        if (infoTriggerContent != other.infoTriggerContent) return false
        // style is compared by reference, while every other field is compared with equals, where
        // two nulls count as equal.
        if (style !== other.style) return false
        if (status != other.status) return false

        return true

    }

    override fun hashCode(): Int {
        // A null field contributes 0, and each step multiplies the running value by 31 before
        // adding the next field; for example, text hash 1 and subText hash 2 give 31 * 1 + 2 = 33
        // after two steps.
        var result = text?.hashCode() ?: 0
        result = 31 * result + (subText?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (infoTriggerContent?.hashCode() ?: 0)
        result = 31 * result + style.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    /**
     * Places a decoded label before each field's value and ends with a decoded closing piece; null
     * fields print as the text null.
     */
    override fun toString(): String {
        return "${StringDecoder.decode("PVC8CH")}${this.text}${StringDecoder.decode("PVC8CB")}${this.subText}" +
            "${StringDecoder.decode("PVC8Ck")}${this.price}${StringDecoder.decode("PVC8CT")}${this.infoTriggerContent}" +
            "${StringDecoder.decode("PVC8CR")}${this.style}${StringDecoder.decode("PVC8C8")}${this.status}" +
            StringDecoder.decode("PVC8Ce")
    }

}
