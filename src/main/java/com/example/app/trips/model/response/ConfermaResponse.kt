/*
 * Carries two nullable text fields, front and back, read from JSON.
 */
package com.example.app.trips.model.response

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import com.example.app.model.ApiModel

import strings.decoder.StringDecoder

/**
 * Snake case naming maps each Kotlin property to a lower-case JSON key, so front and back keep
 * their names.
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class ConfermaResponse(
    val front: String?,
    val back: String?
) : ApiModel {

    /**
     * A null side shows up as the word null in the output, because string concatenation converts
     * it.
     */
    override fun toString(): String {
        return StringDecoder.decode("wU02") + front + StringDecoder.decode("wU0U") + back + StringDecoder.decode("wU0w")
    }
}
