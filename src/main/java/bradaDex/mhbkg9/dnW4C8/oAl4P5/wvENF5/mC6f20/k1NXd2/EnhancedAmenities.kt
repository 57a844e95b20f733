/*
 * Carries two optional Amenity lists read from JSON; each is null when its key is absent.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class EnhancedAmenities(
        @JsonProperty("amenities")
        val amenities: List<Amenity>? = null,
        @JsonProperty("value_adds")
        val valueAdds: List<Amenity>? = null
) : ApiModel
