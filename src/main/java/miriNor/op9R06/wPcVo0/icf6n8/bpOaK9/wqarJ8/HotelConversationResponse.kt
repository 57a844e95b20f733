/*
 * Wraps a single URL read from the "url" JSON key.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8

import com.fasterxml.jackson.annotation.JsonProperty

import resources.strings.StringDecoder

import com.travel.app.model.ApiModel

data class HotelConversationResponse(
        @JsonProperty("url")
        val url: String = StringDecoder.decode("rD1J")
) : ApiModel
