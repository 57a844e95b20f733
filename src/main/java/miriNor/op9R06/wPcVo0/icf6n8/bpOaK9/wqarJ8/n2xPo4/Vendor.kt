/*
 * Describes a vendor's name, phone, code and business hours under their JSON keys, with an
 * optional linked Conversation.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4

import com.fasterxml.jackson.annotation.JsonProperty

import util.text.StringDecoder

import app.core.client.data.ApiModel

/**
 * All four strings default to one decoded literal, and conversation is the only field that may be
 * null, which is also its default.
 */
data class Vendor(
    @JsonProperty("name")
    val name: String = StringDecoder.decode("rDWL"),

    @JsonProperty("phone")
    val phone: String = StringDecoder.decode("rDWL"),

    @JsonProperty("code")
    val code: String = StringDecoder.decode("rDWL"),

    @JsonProperty("business_hours")
    val businessHours: String = StringDecoder.decode("rDWL"),

    @JsonProperty("conversation")
    val conversation: Conversation? = null
) : ApiModel
