/*
 * Carries a car vendor's delivery and collection flags and an optional message mapped from JSON,
 * with hand-written text, equality and hash methods.
 */
package app.trip.car

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

import security.crypto.StringDecoder

data class CarVendorContactInfo(
    @JsonProperty("delivery") val delivery: Boolean,
    @JsonProperty("collection") val collection: Boolean,
    @JsonProperty("message") val message: String?
) : ApiModel {

    override fun toString(): String {
        val b = StringBuilder(80)
        // A null message is appended as the text "null" by StringBuilder.append, so toString never
        // fails on it.
        b.append(StringDecoder.decode("PVEn")).append(delivery)
            .append(StringDecoder.decode("PVES")).append(collection)
            .append(StringDecoder.decode("PVEE")).append(message)
            .append(StringDecoder.decode("PVEd"))
        return b.toString()
    }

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
        // A null message adds 0. Two objects with equal flags and null messages therefore hash
        // alike, matching equals, where null equals null.
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }
}
