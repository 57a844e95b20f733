/*
 * Describes a vendor as a Jackson-mapped API model, with name, phone, code and business hours read
 * from snake_case JSON keys and an optional nested conversation.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9

import com.fasterxml.jackson.annotation.JsonProperty

import util.text.StringDecoder

import app.travel.data.api.ApiModel

/**
 * Each of the four text fields defaults to the same StringDecoder.decode result when not supplied,
 * and conversation defaults to null.
 */
data class Vendor(
    @JsonProperty("name")
    val name: String = StringDecoder.decode("BPDP5"),

    @JsonProperty("phone")
    val phone: String = StringDecoder.decode("BPDP5"),

    @JsonProperty("code")
    val code: String = StringDecoder.decode("BPDP5"),

    @JsonProperty("business_hours")
    val businessHours: String = StringDecoder.decode("BPDP5"),

    @JsonProperty("conversation")
    val conversation: Conversation? = null,
) : ApiModel
