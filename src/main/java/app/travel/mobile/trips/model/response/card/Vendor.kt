/*
 * Describes a vendor card's name, phone, code, business hours and optional conversation, bound
 * from JSON by Jackson.
 */
package app.travel.mobile.trips.model.response.card

import com.fasterxml.jackson.annotation.JsonProperty

import app.util.strings.StringDecoder

import app.client.core.model.CardContract

/**
 * Every string field defaults to one shared StringDecoder.decode value and conversation to null,
 * so Vendor() needs no arguments.
 */
data class Vendor(
    @JsonProperty("name") val name: String = StringDecoder.decode("ZSSZ1"),
    @JsonProperty("phone") val phone: String = StringDecoder.decode("ZSSZ1"),
    @JsonProperty("code") val code: String = StringDecoder.decode("ZSSZ1"),
    @JsonProperty("business_hours") val businessHours: String = StringDecoder.decode("ZSSZ1"),
    @JsonProperty("conversation") val conversation: Conversation? = null
) : CardContract
