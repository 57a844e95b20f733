/*
 * Holds an item's references to an external system, read from JSON: a list of ExternalReference
 * plus system, group and line ids.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8

import com.travel.app.model.ApiModel
import com.fasterxml.jackson.annotation.JsonProperty
import util.text.StringDecoder

/**
 * Every parameter has a default, an empty reference list and, for the three strings, the same
 * decoded text, so an instance can be built with no arguments.
 */
data class ExternalItem(

    @JsonProperty("external_references")
    val externalReferences: List<ExternalReference> = emptyList(),

    /**
     * Externale system
     */
    @JsonProperty("external_system")
    val externalSystem: String = StringDecoder.decode("qU1qd"),

    /**
     * Group ID
     */
    @JsonProperty("group_id")
    val groupId: String = StringDecoder.decode("qU1qd"),

    /**
     * Line ID
     */
    @JsonProperty("line_id")
    val lineId: String = StringDecoder.decode("qU1qd")

) : ApiModel {
    override fun toString(): String =
        StringDecoder.decode("qU1q4") +
            externalReferences + StringDecoder.decode("qU1qQ") +
            externalSystem + StringDecoder.decode("qU1qT") +
            groupId + StringDecoder.decode("qU1ql") +
            lineId + StringDecoder.decode("qU1qz")
}
