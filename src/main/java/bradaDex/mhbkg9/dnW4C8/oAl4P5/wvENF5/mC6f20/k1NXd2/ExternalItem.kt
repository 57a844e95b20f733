/*
 * Holds a JSON item linking a line and group to an external system, plus a list of further
 * external references keyed the same way.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2

import com.fasterxml.jackson.annotation.JsonProperty

import util.strings.StringDecoder

import app.travel.core.data.ApiModel

data class ExternalItem(
    @JsonProperty("external_references") val externalReferences: List<ExternalReference> = emptyList(),

    @JsonProperty("external_system") val externalSystem: String = StringDecoder.decode("vBey"),

    @JsonProperty("group_id") val groupId: String = StringDecoder.decode("vBey"),

    @JsonProperty("line_id") val lineId: String = StringDecoder.decode("vBey")
) : ApiModel
