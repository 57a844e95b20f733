/*
 * Jackson model pairing an external system with a group id. Both default to the same decoded
 * string, so a bare instance carries identical values.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.FULd.dxOH

import app.travel.core.api.ApiModel
import com.fasterxml.jackson.annotation.JsonProperty
import support.text.StringDecoder

data class ExternalReference(
    @JsonProperty("external_system") val externalSystem: String = StringDecoder.decode("jm6a"),
    @JsonProperty("group_id") val groupId: String = StringDecoder.decode("jm6a")
) : ApiModel
