/*
 * Carries the "body" text of a confirmation reply, with a default decoded from a fixed key.
 */
package com.dravavo.app.trips.model.response

import com.fasterxml.jackson.annotation.JsonProperty

import common.strings.EncodedStrings

import common.network.model.base.ResponseModel

data class EUConfirmationResponse(
    @JsonProperty("body")
    val body: String = EncodedStrings.decode("47299")
) : ResponseModel
