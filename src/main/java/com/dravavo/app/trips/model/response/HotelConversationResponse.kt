/*
 * Carries a single "url" field from a reply, with a default decoded from a fixed key.
 */
package com.dravavo.app.trips.model.response

import com.fasterxml.jackson.annotation.JsonProperty

import common.strings.EncodedStrings

import common.network.model.base.ResponseModel

data class HotelConversationResponse(
    @JsonProperty("url")
    val url: String = EncodedStrings.decode("47663")
) : ResponseModel
