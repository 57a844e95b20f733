/*
 * Holds the JSON traveler_messages list; hasMessages returns false when that list is null or
 * empty.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.zK8nQ0

import com.fasterxml.jackson.annotation.JsonProperty

import app.client.mobile.api.ApiModel

data class TravelerMessagesResponse(
    @JsonProperty("traveler_messages") val travelerMessages: List<TravelerMessage>?
) : ApiModel {

    fun hasMessages() = !travelerMessages.isNullOrEmpty()
}
