/*
 * Describes a link action sent in a reply. Action, url and platform all default to the same
 * decoded string, and isVisible defaults to false unless the JSON says otherwise.
 */
package com.dravavo.app.trips.model.response

import com.fasterxml.jackson.annotation.JsonProperty

import security.strings.EncodedStrings

import common.data.model.response.ResponseModel

data class GlobalActionLink(
    @JsonProperty("action")
    val action: String = EncodedStrings.decode("47526"),
    @JsonProperty("url")
    val url: String = EncodedStrings.decode("47526"),
    @JsonProperty("visible")
    val isVisible: Boolean = false,
    @JsonProperty("platform")
    val platform: String = EncodedStrings.decode("47526")
) : ResponseModel
