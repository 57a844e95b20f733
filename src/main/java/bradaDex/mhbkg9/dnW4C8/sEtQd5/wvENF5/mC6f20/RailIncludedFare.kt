/*
 * Wraps a single non-null name read from the JSON key name.
 */
package bradaDex.mhbkg9.dnW4C8.sEtQd5.wvENF5.mC6f20

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class RailIncludedFare(
    @JsonProperty("name")
    val name: String
) : ApiModel
