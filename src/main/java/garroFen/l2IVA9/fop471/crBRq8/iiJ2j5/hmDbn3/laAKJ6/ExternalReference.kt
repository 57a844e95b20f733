/*
 * Holds an external system name and group id, mapped from snake_case JSON keys.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6

import com.fasterxml.jackson.annotation.JsonProperty

import text.decode.StringDecoder

import com.app.core.model.ApiModel

/**
 * Both defaults call StringDecoder.decode with the same argument.
 */
data class ExternalReference(
    @JsonProperty("external_system")
    val externalSystem: String = StringDecoder.decode("ihbB"),
    @JsonProperty("group_id")
    val groupId: String = StringDecoder.decode("ihbB")
) : ApiModel
