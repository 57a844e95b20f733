/*
 * Holds a JSON-mapped pair naming an external system and a group id.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8

import app.travel.core.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

import util.text.StringDecoder

/**
 * Both fields default through StringDecoder.decode on one shared input when the constructor is
 * called without them.
 */
data class ExternalReference(

    @JsonProperty("external_system")
    val externalSystem: String = StringDecoder.decode("qU1qi"),

    @JsonProperty("group_id")
    val groupId: String = StringDecoder.decode("qU1qi")
) : ApiModel
