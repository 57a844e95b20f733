/*
 * Holds a session id read from the JSON field named id.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5

import com.fasterxml.jackson.annotation.JsonProperty

import com.app.mobile.network.ApiModel

data class BermudaServiceResponse(
    @JsonProperty("id") val sessionId: String,
) : ApiModel {

}
