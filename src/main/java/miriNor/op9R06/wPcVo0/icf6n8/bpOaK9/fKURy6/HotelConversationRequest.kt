/*
 * Carries traveler name and email, booking item, itinerary, stay dates and hotel id as a JSON body
 * whose keys match the property names.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.fKURy6

import com.fasterxml.jackson.annotation.JsonProperty

import miriNor.op9R06.wPcVo0.bpOaK9.ApiModel

/**
 * Dates stay plain strings with no parsing or checks here; only checkoutDate is a var and can be
 * reassigned.
 */
data class HotelConversationRequest(
    @JsonProperty("travelerName") val travelerName: String,
    @JsonProperty("travelerEmail") val travelerEmail: String,
    @JsonProperty("bookingItemId") val bookingItemId: String,
    @JsonProperty("itineraryId") val itineraryId: String,
    @JsonProperty("checkinDate") val checkinDate: String,
    @JsonProperty("checkoutDate") var checkoutDate: String,
    @JsonProperty("hotelId") val hotelId: Int,
) : ApiModel
