/*
 * Maps the JSON key id onto the property named sessionId.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8

import com.travelapp.core.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

data class BermudaServiceResponse(@JsonProperty("id") val sessionId: String) : ApiModel {

}
