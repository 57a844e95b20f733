/*
 * Carrier code and name read from JSON; either may be null.
 */
package com.travel.app.rail.model.response

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class RailCarrier(@JsonProperty("code") val code: String?, @JsonProperty("name") val name: String?) : ApiModel
