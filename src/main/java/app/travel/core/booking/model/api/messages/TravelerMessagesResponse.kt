/*
 * Wraps a traveler messages list parsed from JSON and reports whether it holds any messages.
 */
package app.travel.core.booking.model.api.messages

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.model.ApiModel

data class TravelerMessagesResponse(
    @JsonProperty(value = "traveler_messages") val travelerMessages: List<TravelerMessage>?
) : ApiModel {
    /**
     * Returns false for a null list as well as for an empty one.
     */
    fun hasMessages(): Boolean = travelerMessages.isNullOrEmpty().not()
}
