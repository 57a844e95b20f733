/*
 * Holds an item's references into external systems as read from JSON; absent fields take defaults:
 * an empty reference list, or one shared decoded value for every string field.
 */
package app.travel.core.booking.model.api.trip

import com.fasterxml.jackson.annotation.JsonProperty
import app.client.core.model.ApiModel
import util.text.StringDecoder

data class ExternalItem(
    @JsonProperty("external_references") val externalReferences: List<ExternalReference> = emptyList(),
    @JsonProperty("external_system") val externalSystem: String = StringDecoder.decode("wU32n"),
    @JsonProperty("group_id") val groupId: String = StringDecoder.decode("wU32n"),
    @JsonProperty("line_id") val lineId: String = StringDecoder.decode("wU32n")
) : ApiModel
