/*
 * Holds a single name string, serialized under the JSON key name.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.k5tAh1

import com.travelapp.core.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

data class TripNameRequest(
    @JsonProperty("name") val name: String
) : ApiModel {

}
