/*
 * Maps two optional JSON lists of Amenity, read from amenities and value_adds, both defaulting to
 * null.
 */
package app.trips.model.booking

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.RailModel

data class EnhancedAmenities(
    @JsonProperty("amenities") val amenities: List<Amenity>? = null,
    @JsonProperty("value_adds") val valueAdds: List<Amenity>? = null
) : RailModel
