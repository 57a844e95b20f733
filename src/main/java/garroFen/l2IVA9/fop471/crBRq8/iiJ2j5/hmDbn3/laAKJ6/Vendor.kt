/*
 * Describes a vendor's name, phone, code, business hours and an optional conversation, each mapped
 * from a snake_case JSON key.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6

import com.fasterxml.jackson.annotation.JsonProperty

import text.decode.StringDecoder

import com.app.core.model.ApiModel

/**
 * Each string field defaults to StringDecoder.decode with one shared argument, and conversation
 * defaults to null.
 */
data class Vendor(
    @JsonProperty("name")
    val name: String = StringDecoder.decode("ihbiK"),
    @JsonProperty("phone")
    val phone: String = StringDecoder.decode("ihbiK"),
    @JsonProperty("code")
    val code: String = StringDecoder.decode("ihbiK"),
    @JsonProperty("business_hours")
    val businessHours: String = StringDecoder.decode("ihbiK"),
    @JsonProperty("conversation")
    val conversation: Conversation? = null
) : ApiModel
