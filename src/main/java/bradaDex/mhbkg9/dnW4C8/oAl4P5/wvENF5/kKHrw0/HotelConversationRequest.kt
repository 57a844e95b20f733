/*
 * Carries the traveler, booking and stay details for a hotel conversation. Jackson binds each
 * field to the JSON key named in its @JsonProperty.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.kKHrw0

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.model.ApiModel

/**
 * Check-in and check-out dates stay plain strings, so no date format is checked here; hotelId is
 * the only numeric field.
 */
data class HotelConversationRequest(
    @JsonProperty("travelerName") val travelerName : String,
    @JsonProperty("travelerEmail") val travelerEmail : String,
    @JsonProperty("bookingItemId") val bookingItemId : String,
    @JsonProperty("itineraryId") val itineraryId : String,
    @JsonProperty("checkinDate") val checkinDate : String,
    @JsonProperty("checkoutDate") var checkoutDate : String,
    @JsonProperty("hotelId") val hotelId : Int
) : ApiModel
