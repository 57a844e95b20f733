/*
 * Jackson-mapped API response wrapping an optional list of traveler messages, with a presence
 * check.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.e8PiL9

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

data class TravelerMessagesResponse(
    @JsonProperty("traveler_messages") val travelerMessages: List<TravelerMessage>?
) : ApiModel {

    fun hasMessages(): Boolean {
        // False for a missing list and for an empty one alike.
        return !(null == travelerMessages || travelerMessages.isEmpty())
    }
}
