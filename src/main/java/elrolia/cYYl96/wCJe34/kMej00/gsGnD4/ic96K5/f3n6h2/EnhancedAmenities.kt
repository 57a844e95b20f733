package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

/** Enhanced amenities data class */
data class EnhancedAmenities(
    @JsonProperty("amenities") val amenities: List<Amenity>? = null,
    @JsonProperty("value_adds") val valueAdds: List<Amenity>? = null
) : ApiModel
