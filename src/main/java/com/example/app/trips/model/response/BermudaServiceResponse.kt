/*
 * Holds a session identifier read from the JSON field id, and toString places it between two
 * decoded text fragments.
 */
package com.example.app.trips.model.response

import com.fasterxml.jackson.annotation.JsonProperty

import com.example.app.model.ApiModel

import strings.decoder.StringDecoder

data class BermudaServiceResponse(@JsonProperty("id") val sessionId: String) : ApiModel {

    override fun toString(): String {
        return StringDecoder.decode("wU0Q") + sessionId + StringDecoder.decode("wU0R")
    }
}
