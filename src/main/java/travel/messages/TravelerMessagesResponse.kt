package travel.messages

import app.travel.client.api.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Traveler Messages Response
 */
data class TravelerMessagesResponse(
    /**
     * Can be a null field
     */
    @JsonProperty("traveler_messages")
    val travelerMessages: List<TravelerMessage>?
): ApiModel {

    /**
     * Returns false both when travelerMessages is null and when it is an empty list, so callers
     * need no separate null check.
     */
    fun hasMessages(): Boolean {
        return !travelerMessages.isNullOrEmpty()
    }
}
