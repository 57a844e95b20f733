/*
 * Carries the external_system and group_id keys of ExternalItem as the smaller record kept in its
 * external_references list.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4

import com.fasterxml.jackson.annotation.JsonProperty

import util.text.StringDecoder

import app.core.client.data.ApiModel

/**
 * Both omitted fields are filled by decoding one shared literal.
 */
data class ExternalReference(
    @JsonProperty("external_system")
    val externalSystem: String = StringDecoder.decode("rDWrT"),

    @JsonProperty("group_id")
    val groupId: String = StringDecoder.decode("rDWrT")
) : ApiModel
