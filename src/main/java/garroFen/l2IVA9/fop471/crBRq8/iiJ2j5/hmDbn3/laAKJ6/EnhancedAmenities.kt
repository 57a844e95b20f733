/*
 * Holds the two amenity lists read from JSON under their own keys; either list may be null, which
 * is also its default.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6

import com.fasterxml.jackson.annotation.JsonProperty

import util.text.StringDecoder

import com.travel.app.model.ApiModel

data class EnhancedAmenities (
    /**
     * Gets amenities.
     */
    @JsonProperty("amenities") val amenities: List<Amenity>? = null,

    /**
     * Gets value added amenities.
     */
    @JsonProperty("value_adds") val valueAdds: List<Amenity>? = null
) : ApiModel {

    override fun toString(): String {
        // A null list is printed as the text null.
        return StringDecoder.decode("ihbm") + amenities +
                StringDecoder.decode("ihbc") + valueAdds +
                StringDecoder.decode("ihbO")
    }

}
