/*
 * Jackson-mapped response in which hasMessages is false when the list is null or empty and true
 * otherwise.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.rNuQf1

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.api.ApiModel

data class TravelerMessagesResponse(
  @JsonProperty("traveler_messages") val travelerMessages: List<TravelerMessage>?
) : ApiModel {
  fun hasMessages(): Boolean = travelerMessages.isNullOrEmpty().not()
}
