package com.dravavo.app.rail.model.response

import com.fasterxml.jackson.annotation.JsonProperty

import core.base.data.model.ResponseModel

/**
 * Holds a single non-null name, read from the JSON "name" key.
 */
data class RailIncludedFare(
    @JsonProperty("name")
    val name: String,
) : ResponseModel
