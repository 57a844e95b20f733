/*
 * Jackson model linking an item to another system. The system, group and line identifiers all
 * default to the same decoded string, and the reference list defaults to empty.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.FULd.dxOH

import app.travel.core.api.ApiModel
import com.fasterxml.jackson.annotation.JsonProperty
import support.text.StringDecoder

data class ExternalItem(
    @JsonProperty("external_references") val externalReferences: List<ExternalReference> = emptyList(),
    @JsonProperty("external_system") val externalSystem: String = StringDecoder.decode("jmxY"),
    @JsonProperty("group_id") val groupId: String = StringDecoder.decode("jmxY"),
    @JsonProperty("line_id") val lineId: String = StringDecoder.decode("jmxY")
) : ApiModel
