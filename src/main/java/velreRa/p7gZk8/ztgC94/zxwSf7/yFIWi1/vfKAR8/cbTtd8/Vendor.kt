/*
 * Describes a vendor's name, phone, code, business hours and an optional conversation as a
 * JSON-mapped ApiModel.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8

import app.travel.core.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

import util.text.StringDecoder

/**
 * All four string fields default through StringDecoder.decode on one shared input, while
 * conversation alone is nullable and defaults to null.
 */
data class Vendor(
    @JsonProperty("name")
    val name: String = StringDecoder.decode("qU1qE"),

    @JsonProperty("phone")
    val phone: String = StringDecoder.decode("qU1qE"),

    @JsonProperty("code")
    val code: String = StringDecoder.decode("qU1qE"),

    @JsonProperty("business_hours")
    val businessHours: String = StringDecoder.decode("qU1qE"),

    @JsonProperty("conversation")
    val conversation: Conversation? = null
) : ApiModel
