/*
 * Jackson model for an item tied to an outside system, holding its references plus the system,
 * group and line identifiers, each falling back to the same decoded default when built without it.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220

import app.trips.data.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

import protection.strings.StringDecoder

data class ExternalItem(
        @JsonProperty("external_references") val externalReferences: List<ExternalReference> = emptyList(),
        @JsonProperty("external_system") val externalSystem: String = StringDecoder.decode("1hD14"),
        @JsonProperty("group_id") val groupId: String = StringDecoder.decode("1hD14"),
        @JsonProperty("line_id") val lineId: String = StringDecoder.decode("1hD14")
        ) : ApiModel
