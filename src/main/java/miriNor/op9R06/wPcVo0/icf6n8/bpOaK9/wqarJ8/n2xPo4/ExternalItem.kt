/*
 * Holds one JSON-mapped record that names an external system, a group and a line, plus a list of
 * further references using the same key names.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4

import com.fasterxml.jackson.annotation.JsonProperty

import util.text.StringDecoder

import app.core.client.data.ApiModel

/**
 * Each omitted string is filled by calling StringDecoder.decode again on construction, and all
 * three use one shared literal.
 */
data class ExternalItem(
    @JsonProperty("external_references")
    val externalReferences: List<ExternalReference> = emptyList(),

    @JsonProperty("external_system")
    val externalSystem: String = StringDecoder.decode("rDW13"),

    @JsonProperty("group_id")
    val groupId: String = StringDecoder.decode("rDW13"),

    @JsonProperty("line_id")
    val lineId: String = StringDecoder.decode("rDW13")
) : ApiModel
