/*
 * Wraps a JSON response's traveler message list and reports whether it has any.
 */
package com.dravavo.app.trips.model.response.messages

import com.fasterxml.jackson.annotation.JsonProperty

import shared.core.data.model.ResponseModel

data class TravelerMessagesResponse(
    @JsonProperty("traveler_messages") val travelerMessages: List<TravelerMessage>?
) : ResponseModel {

    fun hasMessages(): Boolean {
        // A null list and an empty list both give false.
        return !travelerMessages.isNullOrEmpty()
    }
}
