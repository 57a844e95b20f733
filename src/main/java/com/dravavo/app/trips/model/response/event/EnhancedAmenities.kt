/*
 * Jackson model with two optional Amenity lists; the JSON key value_adds maps to valueAdds.
 */
package com.dravavo.app.trips.model.response.event

import com.fasterxml.jackson.annotation.JsonProperty
import common.data.model.response.ResponseModel

data class EnhancedAmenities(
    @JsonProperty("amenities")
    val amenities: List<Amenity>? = null,
    @JsonProperty("value_adds")
    val valueAdds: List<Amenity>? = null) : ResponseModel
