/*
 * Wraps the JSON "traveler_messages" list as a RailModel.
 */
package app.traveler.messages

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.model.RailModel

data class TravelerMessagesResponse(
    @JsonProperty("traveler_messages")
    val travelerMessages: List<TravelerMessage>?
) : RailModel {
    /**
     * Returns false for both a null list and an empty list.
     */
    fun hasMessages(): Boolean = !travelerMessages.isNullOrEmpty()
}
