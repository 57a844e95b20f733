/*
 * Holds a hotel booking's traveler, booking, stay-date and hotel details, serialized by Jackson
 * under the camel-case keys in the annotations.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.wmFGk3

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.data.api.ApiModel

/**
 * Every property is non-null with no default; checkoutDate alone can be reassigned after
 * construction.
 */
data class HotelConversationRequest(
    /* Traveler name */
    @JsonProperty("travelerName")
    val travelerName: String,

    /* Traveler e-mail */
    @JsonProperty("travelerEmail")
    val travelerEmail: String,

    /* Booking item ID */
    @JsonProperty("bookingItemId")
    val bookingItemId: String,

    /* Itinerary ID */
    @JsonProperty("itineraryId")
    val itineraryId: String,

    @JsonProperty("checkinDate")
    val checkinDate: String,

    @JsonProperty("checkoutDate")
    var checkoutDate: String,

    /* Hotel ID */
    @JsonProperty("hotelId")
    val hotelId: Int,
) : ApiModel
