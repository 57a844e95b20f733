/*
 * Holds two optional Amenity lists read from the JSON keys "amenities" and "value_adds"; either
 * may be missing.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class EnhancedAmenities(
    @JsonProperty("amenities") val amenities: List<Amenity>? = null,
    @JsonProperty("value_adds") val valueAdds: List<Amenity>? = null
) : ApiModel
