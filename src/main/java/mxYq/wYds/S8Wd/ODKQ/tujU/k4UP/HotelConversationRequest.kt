/*
 * Carries the traveler, booking, itinerary, stay dates and hotel id as a JSON request body, with
 * each property bound to its JSON key. Only checkoutDate can be changed after construction.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.k4UP

import com.fasterxml.jackson.annotation.JsonProperty

import app.main.core.api.ApiModel

data class HotelConversationRequest(
    @JsonProperty("travelerName")
    val travelerName: String,
    @JsonProperty("travelerEmail")
    val travelerEmail: String,
    @JsonProperty("bookingItemId")
    val bookingItemId: String,
    @JsonProperty("itineraryId")
    val itineraryId: String,
    @JsonProperty("checkinDate")
    val checkinDate: String,
    @JsonProperty("checkoutDate")
    var checkoutDate: String,
    @JsonProperty("hotelId")
    val hotelId: Int
) : ApiModel
