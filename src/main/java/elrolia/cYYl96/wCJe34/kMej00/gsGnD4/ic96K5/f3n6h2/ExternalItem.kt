/*
 * Maps an external item from JSON. References default to an empty list, and the system, group and
 * line ids all default to the same decoded string.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

import strings.decoding.StringDecoder

data class ExternalItem(@JsonProperty("external_references") val externalReferences: List<ExternalReference> = emptyList(),
    @JsonProperty("external_system") val externalSystem: String = StringDecoder.decode("3D2gK"),
    @JsonProperty("group_id") val groupId: String = StringDecoder.decode("3D2gK"),
    @JsonProperty("line_id") val lineId: String = StringDecoder.decode("3D2gK")
) : ApiModel
