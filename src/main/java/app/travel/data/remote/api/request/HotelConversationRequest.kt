/*
 * Request body with traveler contact details, booking item and itinerary ids, stay dates as plain
 * strings and an integer hotel id, each bound to a camel-case JSON key.
 */
package app.travel.data.remote.api.request

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.data.api.ApiModel

data class HotelConversationRequest(
    @param:JsonProperty(value = "travelerName") val travelerName: String,
    @param:JsonProperty(value = "travelerEmail") val travelerEmail: String,
    @param:JsonProperty(value = "bookingItemId") val bookingItemId: String,
    @param:JsonProperty(value = "itineraryId") val itineraryId: String,
    @param:JsonProperty(value = "checkinDate") val checkinDate: String,
    @param:JsonProperty(value = "checkoutDate") var checkoutDate: String,
    @param:JsonProperty(value = "hotelId") val hotelId: Int
) : ApiModel
