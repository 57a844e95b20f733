/*
 * Holds one trip name, serialized as a JSON object with a single name key.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.fKURy6

import com.fasterxml.jackson.annotation.JsonProperty

import miriNor.op9R06.wPcVo0.bpOaK9.ApiModel

data class TripNameRequest(
    @JsonProperty("name") val name: String
): ApiModel
