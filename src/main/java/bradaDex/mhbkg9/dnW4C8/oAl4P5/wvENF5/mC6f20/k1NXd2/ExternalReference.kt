/*
 * Pairs an external system with a group id, read from snake_case JSON keys; omitted strings
 * default to a StringDecoder result.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2

import com.fasterxml.jackson.annotation.JsonProperty

import util.strings.StringDecoder

import app.travel.core.data.ApiModel

data class ExternalReference(
    @JsonProperty("external_system") val externalSystem: String = StringDecoder.decode("vBed"),

    @JsonProperty("group_id") val groupId: String = StringDecoder.decode("vBed")
) : ApiModel
