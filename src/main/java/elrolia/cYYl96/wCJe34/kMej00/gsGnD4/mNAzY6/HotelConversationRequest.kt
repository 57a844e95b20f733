/*
 * Carries the traveler, booking, itinerary, stay dates and hotel ID, which Jackson serializes
 * under the camel-case keys on each property.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.mNAzY6

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

/**
 * Dates are plain strings with no format check, and only checkoutDate can be reassigned after
 * construction.
 */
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
