/*
 * Defines a Jackson-mapped pair of a nullable code and integer value, whose toString places both
 * fields between decoded text fragments.
 */
package com.travel.app.rail.model.request

import com.fasterxml.jackson.annotation.JsonProperty

import app.client.data.model.ApiModel

import util.strings.StringDecoder

/**
 * The property code binds to JSON key "type", and value binds to JSON key "code".
 */
data class RailCustomDataField(
        @JsonProperty("type") val code: String?,
        @JsonProperty("code") val value: Int?
) : ApiModel {
    override fun toString() = StringBuilder(StringDecoder.decode("UdU"))
            .append(code)
            .append(StringDecoder.decode("Udw"))
            .append(value)
            .append(StringDecoder.decode("Ud2"))
            .toString()
}
