/*
 * Holds one location suggestion parsed from JSON, with every field optional and null by default,
 * so missing keys still deserialize.
 */
package com.dravavo.app.rail.model.response

import com.fasterxml.jackson.annotation.JsonProperty

import common.data.model.response.ResponseModel

data class RailLocationSuggestion(
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("link") val link: String? = null,
    @JsonProperty("short_name") val shortName: String? = null,
    @JsonProperty("gaia_id") val gaiaId: String? = null
) : ResponseModel
