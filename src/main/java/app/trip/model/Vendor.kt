/*
 * Jackson-mapped API model describing a vendor's name, phone, code and business hours, with an
 * optional Conversation.
 */
package app.trip.model

import com.fasterxml.jackson.annotation.JsonProperty

import crypto.StringDecoder
import app.model.ApiModel

/**
 * Each of the four string fields defaults to the decoded value of one shared encoded literal, and
 * conversation defaults to null.
 */
data class Vendor(
    @JsonProperty("name")
    val name: String = StringDecoder.decode("PVSVL"),

    @JsonProperty("phone")
    val phone: String = StringDecoder.decode("PVSVL"),

    @JsonProperty("code")
    val code: String = StringDecoder.decode("PVSVL"),

    @JsonProperty("business_hours")
    val businessHours: String = StringDecoder.decode("PVSVL"),

    @JsonProperty("conversation")
    val conversation: Conversation? = null
) : ApiModel
