/*
 * Reads the JSON id field into sessionId, so the Kotlin name differs from the key.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8

import com.fasterxml.jackson.annotation.JsonProperty

import miriNor.op9R06.wPcVo0.bpOaK9.ApiModel

data class BermudaServiceResponse(
    @JsonProperty("id") val sessionId: String
): ApiModel
