/*
 * Holds a vendor's contact details from JSON, with an optional conversation.
 */
package app.trips.model.booking

import com.fasterxml.jackson.annotation.JsonProperty

import protect.strings.StringDecoder

import app.trips.core.model.RailModel

data class Vendor(
    @JsonProperty("name") val name: String = StringDecoder.decode("mMFmb"),
    @JsonProperty("phone") val phone: String = StringDecoder.decode("mMFmb"),
    @JsonProperty("code") val code: String = StringDecoder.decode("mMFmb"),
    @JsonProperty("business_hours") val businessHours: String = StringDecoder.decode("mMFmb"),
    @JsonProperty("conversation") val conversation: Conversation? = null,
) : RailModel
