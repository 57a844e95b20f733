/*
 * A JSON-mapped pair of optional method and url strings, both absent by default.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class Conversation(
    @JsonProperty("method") val method: String? = null,
    @JsonProperty("url") val url: String? = null
) : ApiModel
