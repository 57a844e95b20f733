/*
 * Holds a rail carrier's code and name read from JSON, and either one may be null.
 */
package velreRa.p7gZk8.ztgC94.rlEfP8.yFIWi1.vfKAR8

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

data class RailCarrier(
    @param:JsonProperty("code") val code: String?,
    @param:JsonProperty("name") val name: String?
) : ApiModel
