/*
 * Carries traveler, booking, itinerary, stay-date and hotel-id values serialized as a JSON request
 * body, each key spelled like its property.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.k5tAh1

import com.travelapp.core.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Dates are plain strings, and only checkoutDate is a var that can be reassigned after
 * construction.
 */
data class HotelConversationRequest(
    @JsonProperty("travelerName") val travelerName: String,
    @JsonProperty("travelerEmail") val travelerEmail: String,
    @JsonProperty("bookingItemId") val bookingItemId: String,
    @JsonProperty("itineraryId") val itineraryId: String,
    @JsonProperty("checkinDate") val checkinDate: String,
    @JsonProperty("checkoutDate")  var checkoutDate: String,
    @JsonProperty("hotelId") val hotelId: Int
) : ApiModel {

}
