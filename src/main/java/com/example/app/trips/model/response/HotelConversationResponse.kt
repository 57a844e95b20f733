/*
 * Holds one url taken from the JSON field url, with a decoded default used when the constructor is
 * given no url.
 */
package com.example.app.trips.model.response

import com.fasterxml.jackson.annotation.JsonProperty

import com.example.app.model.ApiModel

import strings.decoder.StringDecoder

data class HotelConversationResponse(@JsonProperty("url") val url: String = StringDecoder.decode("wU0B")) : ApiModel {

    override fun toString(): String {
        return StringDecoder.decode("wU0J") + url + StringDecoder.decode("wU0Z")
    }
}
