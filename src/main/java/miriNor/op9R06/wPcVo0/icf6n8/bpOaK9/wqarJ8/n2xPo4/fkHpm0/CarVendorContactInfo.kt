/*
 * Carries two required flags, delivery and collection, and an optional message, read from JSON
 * keys of the same names. equals and hashCode cover all three fields, and toString appends each
 * field between decoded fragments in a StringBuilder.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.fkHpm0

import com.fasterxml.jackson.annotation.JsonProperty

import util.strings.StringDecoder

import app.core.data.model.ApiModel

data class CarVendorContactInfo(
    @JsonProperty("delivery")
    val delivery: Boolean,
    @JsonProperty("collection")
    val collection: Boolean,
    @JsonProperty("message")
    val message: String?,
) : ApiModel {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarVendorContactInfo) return false
        if (delivery != other.delivery) return false
        if (collection != other.collection) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = delivery.hashCode()
        result = 31 * result + collection.hashCode()
        // A null message adds 0 once the two flags have been folded in with multiplier 31.
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder().run {
            append(StringDecoder.decode("rDUp"))
            append(this@CarVendorContactInfo.delivery)
            append(StringDecoder.decode("rDUn"))
            append(this@CarVendorContactInfo.collection)
            append(StringDecoder.decode("rDU2"))
            // A null message is appended as the text "null".
            append(this@CarVendorContactInfo.message)
            append(StringDecoder.decode("rDUy"))
            toString()
        }
    }
}
