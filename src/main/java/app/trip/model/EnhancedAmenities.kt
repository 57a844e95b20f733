/*
 * Groups two optional Amenity lists from JSON, standard amenities and value adds, both defaulting
 * to null.
 */
package app.trip.model

import com.fasterxml.jackson.annotation.JsonProperty

import crypto.StringDecoder

import app.model.ApiModel

data class EnhancedAmenities(
    @param:JsonProperty("amenities") val amenities: List<Amenity>? = null,
    @param:JsonProperty("value_adds") val valueAdds: List<Amenity>? = null
) : ApiModel {
    override fun toString(): String {
        // Each list prints through its own toString between decoded text pieces.
        return StringDecoder.decode("PVS8") +
                amenities +
                StringDecoder.decode("PVSe") + valueAdds +
                StringDecoder.decode("PVSn")
    }
}
