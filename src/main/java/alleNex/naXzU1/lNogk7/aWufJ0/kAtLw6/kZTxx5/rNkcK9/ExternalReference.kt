/*
 * One outside-system reference within ExternalItem's list; both strings default to values decoded
 * from one input, which differs from ExternalItem's default input.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9

import com.fasterxml.jackson.annotation.JsonProperty

import support.text.StringDecoder

import app.client.core.api.ApiModel

data class ExternalReference(
    @JsonProperty("external_system")
    val externalSystem: String = StringDecoder.decode("BPDPQ"),
    @JsonProperty("group_id")
    val groupId: String = StringDecoder.decode("BPDPQ"),
): ApiModel
