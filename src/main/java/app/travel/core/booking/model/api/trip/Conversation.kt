/*
 * Describes a request for a conversation as a method string and a URL, both optional.
 */
package app.travel.core.booking.model.api.trip

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.model.ApiModel

/**
 * Both fields default to null when JSON omits them.
 */
data class Conversation(
        @JsonProperty(value = "method") val method: String? = null,
        @JsonProperty(value = "url") val url: String? = null,
) : ApiModel
