/*
 * Groups two optional amenity lists, read from the JSON fields amenities and value_adds, each
 * defaulting to null.
 */
package app.travel.mobile.trips.model.response.card

import com.fasterxml.jackson.annotation.JsonProperty
import app.travel.mobile.model.CardContract

data class EnhancedAmenities(
	@JsonProperty(value = "amenities") val amenities: List<Amenity>? = null,
	@JsonProperty(value = "value_adds") val valueAdds: List<Amenity>? = null
) : CardContract
