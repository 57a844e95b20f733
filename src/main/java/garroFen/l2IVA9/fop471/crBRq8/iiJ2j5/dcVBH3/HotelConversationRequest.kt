/*
 * Holds traveler, booking, itinerary, stay-date and hotel fields as one JSON body; each Jackson
 * key equals its Kotlin name, and checkoutDate alone can be reassigned after construction.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.dcVBH3

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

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
