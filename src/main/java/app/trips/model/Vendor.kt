/*
 * Describes a vendor's contact details and optional conversation, each bound to a snake_case JSON
 * key through Jackson.
 */
package app.trips.model

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.api.ApiModel

import lib.strings.StringDecoder

/**
 * Every string field defaults to the same decoded constant; conversation defaults to null.
 */
data class Vendor(
    @JsonProperty("name") val name: String = StringDecoder.decode("Wotoq"),
    @JsonProperty("phone") val phone: String = StringDecoder.decode("Wotoq"),
    @JsonProperty("code") val code: String = StringDecoder.decode("Wotoq"),
    @JsonProperty("business_hours") val businessHours: String = StringDecoder.decode("Wotoq"),
    @JsonProperty("conversation") val conversation: Conversation? = null
) : ApiModel
