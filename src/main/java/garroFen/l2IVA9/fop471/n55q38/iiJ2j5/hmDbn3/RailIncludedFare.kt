/*
 * Included fare that holds only its required name, read from the JSON name field.
 */
package garroFen.l2IVA9.fop471.n55q38.iiJ2j5.hmDbn3

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class RailIncludedFare(@JsonProperty("name") val name: String) : ApiModel
