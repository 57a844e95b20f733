/*
 * Groups two optional Amenity lists read from JSON, amenities and value_adds; either is null when
 * its key is missing.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

data class EnhancedAmenities(
        @JsonProperty("amenities") val amenities: List<Amenity>? = null,
        @JsonProperty("value_adds") val valueAdds: List<Amenity>? = null
) : ApiModel
