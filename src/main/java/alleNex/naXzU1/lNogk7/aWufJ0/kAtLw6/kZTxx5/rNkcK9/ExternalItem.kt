/*
 * Describes an item's links to outside systems in JSON; every field has a default, so a
 * no-argument build gives an empty reference list and three strings decoded from one shared input.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9

import com.fasterxml.jackson.annotation.JsonProperty

import support.text.StringDecoder

import app.client.core.api.ApiModel

data class ExternalItem(
    @JsonProperty("external_references")
    val externalReferences: List<ExternalReference> = emptyList(),
    @JsonProperty("external_system")
    val externalSystem: String = StringDecoder.decode("BPDBP"),
    @JsonProperty("group_id")
    val groupId: String = StringDecoder.decode("BPDBP"),
    @JsonProperty("line_id")
    val lineId: String = StringDecoder.decode("BPDBP"),
): ApiModel
