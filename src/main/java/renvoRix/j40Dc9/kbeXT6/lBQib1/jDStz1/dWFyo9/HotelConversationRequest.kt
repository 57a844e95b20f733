/*
 * Holds a hotel conversation request, with each field bound by Jackson to the JSON key named in
 * its annotation. Dates are plain strings, and checkoutDate is the only field that can change
 * after construction.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.jDStz1.dWFyo9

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
