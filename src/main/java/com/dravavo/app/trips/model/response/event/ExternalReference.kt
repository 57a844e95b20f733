/*
 * Holds one reference's external system and group id, as Jackson reads them from JSON.
 */
package com.dravavo.app.trips.model.response.event

import com.fasterxml.jackson.annotation.JsonProperty
import core.data.model.base.ResponseModel
import runtime.strings.EncodedStrings

/**
 * Both fields default to the value decoded from key 46882 when no argument is passed.
 */
data class ExternalReference(
    @JsonProperty("external_system") val externalSystem: String = EncodedStrings.decode("46882"),
    @JsonProperty("group_id") val groupId: String = EncodedStrings.decode("46882") ) : ResponseModel
