/*
 * Holds a single name, which Jackson binds to the JSON key name.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.kKHrw0

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.model.ApiModel

data class TripNameRequest(
        @JsonProperty("name") val name : String
) : ApiModel
