/*
 * Carries the traveler, booking, itinerary, stay dates and hotel id for a hotel conversation.
 * Jackson maps each property to the JSON key of the same name, with dates as plain strings.
 */
package com.dravavo.app.trips.model.request

import com.fasterxml.jackson.annotation.JsonProperty
import app.core.base.model.ResponseModel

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
) : ResponseModel
