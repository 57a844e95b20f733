/*
 * Jackson maps the JSON traveler_messages array here, and the field may be absent.
 */
package app.api.traveler

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.api.ApiModel

data class TravelerMessagesResponse(
    @JsonProperty("traveler_messages")
    val travelerMessages: List<TravelerMessage>?
) : ApiModel
{
    // Both null and an empty list give false.
    fun hasMessages(): Boolean = !travelerMessages.isNullOrEmpty()
}
