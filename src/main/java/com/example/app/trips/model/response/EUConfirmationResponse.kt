/*
 * Wraps one body string read from the JSON field body. The constructor supplies a decoded default
 * when it is given no body.
 */
package com.example.app.trips.model.response

import com.fasterxml.jackson.annotation.JsonProperty

import com.example.app.model.ApiModel

import strings.decoder.StringDecoder

data class EUConfirmationResponse(@JsonProperty("body") val body: String = StringDecoder.decode("wU0l")) : ApiModel {
    override fun toString(): String {
        return StringDecoder.decode("wU0K") + body + StringDecoder.decode("wU0a")
    }
}
