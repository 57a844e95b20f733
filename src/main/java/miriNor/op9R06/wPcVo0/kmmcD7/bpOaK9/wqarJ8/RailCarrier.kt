/*
 * Rail carrier read from JSON; code and name may each be absent or null.
 */
package miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.wqarJ8

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class RailCarrier(
    @JsonProperty(value = "code") val code: String?,
    @JsonProperty(value = "name") val name: String?,
) : ApiModel
