/*
 * Holds an HTTP method and URL read from JSON, with an extension flag that compares the method to
 * one decoded constant.
 */
package app.trip.model

import com.fasterxml.jackson.annotation.JsonProperty

import crypto.StringDecoder

import app.model.ApiModel

data class Conversation(
    @param:JsonProperty("method") val method: String? = null,
    @param:JsonProperty("url") val url: String? = null
) : ApiModel {

    override fun toString(): String {
        return StringDecoder.decode("PVSYj") + method +
                StringDecoder.decode("PVSYc") + url +
                StringDecoder.decode("PVSYt")
    }
}

/**
 * The comparison is exact and case-sensitive, and a null method gives false.
 */
val Conversation.isGETMethod: Boolean
    get() = StringDecoder.decode("PVSR") == method
