/*
 * Included rail fare read from JSON, holding only its non-null name.
 */
package miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.wqarJ8

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class RailIncludedFare(
    @JsonProperty(value = "name") val name: String
) : ApiModel
