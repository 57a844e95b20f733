/*
 * Describes a trip vendor as an ApiModel: its name, phone, code, business hours and an optional
 * conversation.
 */
package app.travel.core.booking.model.api.trip

import com.fasterxml.jackson.annotation.JsonProperty

import com.travelapp.app.data.ApiModel

import com.travelapp.util.text.StringDecoder

/**
 * Each of the four string fields decodes the same StringDecoder input as its default, and
 * conversation defaults to null when it is not passed.
 */
data class Vendor(
    @JsonProperty("name")
    val name: String = StringDecoder.decode("wU3J"),

    @JsonProperty("phone")
    val phone: String = StringDecoder.decode("wU3J"),

    @JsonProperty("code")
    val code: String = StringDecoder.decode("wU3J"),

    @JsonProperty("business_hours")
    val businessHours: String = StringDecoder.decode("wU3J"),

    @JsonProperty("conversation")
    val conversation: Conversation? = null

) : ApiModel
