/*
 * Binds one non-null name string from the JSON key "name".
 */
package velreRa.p7gZk8.ztgC94.rlEfP8.yFIWi1.vfKAR8

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

data class RailIncludedFare(
    @param:JsonProperty("name") val name: String
) : ApiModel
