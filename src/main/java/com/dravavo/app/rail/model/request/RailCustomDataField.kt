/*
 * Holds a nullable string and integer read from JSON keys "type" and "code" respectively.
 */
package com.dravavo.app.rail.model.request

import com.fasterxml.jackson.annotation.JsonProperty

import app.core.data.model.ResponseModel

data class RailCustomDataField(
    @JsonProperty("type") val code: String?,
    @JsonProperty("code") val value: Int?
) : ResponseModel
