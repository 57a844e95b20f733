package com.dravavo.app.rail.model.response

import com.fasterxml.jackson.annotation.JsonProperty

import core.base.data.model.ResponseModel

/**
 * Carrier code and name, read from JSON keys of the same name. Both may be null.
 */
data class RailCarrier(
    @JsonProperty("code")
    val code: String?,
    @JsonProperty("name")
    val name: String?
) : ResponseModel
