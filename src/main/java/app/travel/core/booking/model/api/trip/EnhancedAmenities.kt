/*
 * Two groups of Amenity entries read from JSON: general amenities and value-adds.
 */
package app.travel.core.booking.model.api.trip

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.model.ApiModel

/**
 * Either list is null when its JSON key is absent.
 */
data class EnhancedAmenities(
                             @JsonProperty(value = "amenities") val amenities: List<Amenity>? = null,
                             @JsonProperty(value = "value_adds") val valueAdds: List<Amenity>? = null) : ApiModel
