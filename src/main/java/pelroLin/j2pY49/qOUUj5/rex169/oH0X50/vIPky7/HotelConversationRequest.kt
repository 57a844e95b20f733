/*
 * JSON request body for a hotel conversation. Jackson writes each property under its named key,
 * with dates as strings and hotelId as a number, and only checkoutDate can be reassigned after
 * construction.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.vIPky7

import com.travelapp.core.network.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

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
