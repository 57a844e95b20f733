/*
 * Jackson response model holding an optional method string and url, both defaulting to null.
 */
package com.dravavo.app.trips.model.response.event

import com.fasterxml.jackson.annotation.JsonProperty
import common.data.model.response.ResponseModel

data class Conversation(
    @JsonProperty("method")
    val method: String? = null,
    @JsonProperty("url")
    val url: String? = null
) : ResponseModel
