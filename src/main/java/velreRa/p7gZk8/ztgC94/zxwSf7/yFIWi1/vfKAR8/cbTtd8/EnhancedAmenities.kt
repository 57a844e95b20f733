/*
 * Holds two optional lists of Amenity read from JSON, amenities and value adds, and prints both in
 * toString between fixed text from StringDecoder.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8

import com.travel.app.model.ApiModel
import com.fasterxml.jackson.annotation.JsonProperty
import util.text.StringDecoder

data class EnhancedAmenities(

    @JsonProperty("amenities")
    val amenities: List<Amenity>? = null,

    @JsonProperty("value_adds")
    val valueAdds: List<Amenity>? = null

) : ApiModel {
    override fun toString(): String =
        StringDecoder.decode("qU16J") +
            amenities + StringDecoder.decode("qU16B") +
            valueAdds + StringDecoder.decode("qU16v")
}
