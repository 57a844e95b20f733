/*
 * Location suggestion mapped from snake_case JSON keys; all four fields are nullable and default
 * to null.
 */
package com.travel.app.rail.model.response

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class RailLocationSuggestion(
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("link") val link: String? = null,
    @JsonProperty("short_name") val shortName: String? = null,
    @JsonProperty("gaia_id") val gaiaId: String? = null
) : ApiModel
