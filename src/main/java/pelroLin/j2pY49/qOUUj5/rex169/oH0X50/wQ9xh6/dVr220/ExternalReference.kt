/*
 * Jackson model pairing an outside system with a group id; both fields default to the same decoded
 * value when omitted.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220

import app.trips.data.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

import protection.strings.StringDecoder

data class ExternalReference (@JsonProperty("external_system") val externalSystem: String = StringDecoder.decode("1hD07"),
                              @JsonProperty("group_id") val groupId: String = StringDecoder.decode("1hD07")
): ApiModel
