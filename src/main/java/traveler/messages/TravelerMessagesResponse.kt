/*
 * Wraps a possibly null list of traveler messages read from JSON.
 */
package traveler.messages

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.api.ApiModel

data class TravelerMessagesResponse(
    @JsonProperty("traveler_messages") val travelerMessages: List<TravelerMessage>?
) : ApiModel {
    /**
     * Returns false for both a null list and an empty list.
     */
    fun hasMessages(): Boolean {
        return !travelerMessages.isNullOrEmpty()
    }
}
