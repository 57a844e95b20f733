/*
 * Holds the traveler, booking, itinerary, stay dates and hotel id for a hotel conversation
 * request, and Jackson binds each property to the JSON key of the same name.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.tsgES6

import com.fasterxml.jackson.annotation.JsonProperty

import client.booking.app.model.RailModel

/**
 * The dates are plain strings, and checkoutDate is the only property that can be reassigned after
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
) : RailModel
