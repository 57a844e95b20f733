/*
 * Holds one external item that Jackson reads from JSON: its list of external references plus
 * system, group and line identifiers.
 */
package com.dravavo.app.trips.model.response.event

import com.fasterxml.jackson.annotation.JsonProperty
import core.data.model.base.ResponseModel
import runtime.strings.EncodedStrings

/**
 * The three string fields share the default decoded from key 46788, and the reference list
 * defaults to empty, whenever the constructor is called without them.
 */
data class ExternalItem(
    @JsonProperty("external_references") val externalReferences: List<ExternalReference> = emptyList(),
    @JsonProperty("external_system") val externalSystem: String = EncodedStrings.decode("46788"),
    @JsonProperty("group_id") val groupId: String = EncodedStrings.decode("46788"),
    @JsonProperty("line_id") val lineId: String = EncodedStrings.decode("46788")) : ResponseModel
