/*
 * Holds one custom data entry from the API as a nullable code string and a nullable integer value,
 * with value-based equality.
 */
package renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.dWFyo9

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.mobile.data.ApiModel

import runtime.strings.StringDecoder

public data class RailCustomDataField(
    @[JsonProperty("type")]
    val code: String?,
    @[JsonProperty("code")]
    val value: Int?
) : ApiModel {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is RailCustomDataField)
            return false
        val that = other as RailCustomDataField
        if (this.code != that.code)
            return false
        if (this.value != that.value)
            return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.code?.hashCode() ?: 0
        // Each field is folded in with the usual 31 multiplier and a null field contributes 0, so
        // equal instances always hash the same.
        result = 31 * result + (this.value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder(StringDecoder.decode("WWPxi"))
            .append(this.code).append(StringDecoder.decode("WWPxx"))
            .append(this.value).append(StringDecoder.decode("WWPxW")).toString()
    }
}
