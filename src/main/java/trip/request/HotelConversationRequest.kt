/*
 * Bundles traveler, booking and stay details into one Jackson-serialized body whose JSON keys
 * match the property names.
 */
package trip.request

import com.fasterxml.jackson.annotation.JsonProperty
import app.client.core.model.ApiModel

/**
 * Dates stay plain strings; checkoutDate alone is reassignable.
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
): ApiModel
