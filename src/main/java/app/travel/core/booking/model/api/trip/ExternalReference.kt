/*
 * Names an external system and group from JSON; both fields default to the same decoded value when
 * absent.
 */
package app.travel.core.booking.model.api.trip

import com.fasterxml.jackson.annotation.JsonProperty
import app.client.core.model.ApiModel
import util.text.StringDecoder

data class ExternalReference(
    @JsonProperty("external_system") val externalSystem: String = StringDecoder.decode("wU3Ue"),
    @JsonProperty("group_id") val groupId: String = StringDecoder.decode("wU3Ue")
) : ApiModel
