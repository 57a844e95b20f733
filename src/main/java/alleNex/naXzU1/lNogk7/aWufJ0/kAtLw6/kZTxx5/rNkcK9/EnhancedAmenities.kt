/*
 * Holds two optional Amenity lists, read from the amenities and value_adds JSON fields.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9

import com.fasterxml.jackson.annotation.JsonProperty
import app.travel.core.model.ApiModel

data class EnhancedAmenities(
        @JsonProperty("amenities") val amenities: List<Amenity>? = null,
        @JsonProperty("value_adds") val valueAdds: List<Amenity>? = null
) : ApiModel
