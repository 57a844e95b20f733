/*
 * Wraps a single name string as a JSON body with one key.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.dcVBH3

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class TripNameRequest(
    @JsonProperty("name")
    val name: String
) : ApiModel
