/*
 * Maps a JSON object's external_system and group_id onto two strings; both default to one decoded
 * constant, so omitted fields get identical values.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.shared.model.DomainModel

import support.strings.StringDecoder

data class ExternalReference(
    @JsonProperty("external_system")
    val externalSystem: String = StringDecoder.decode("3D2Di"),

    @JsonProperty("group_id")
    val groupId: String = StringDecoder.decode("3D2Di"),

) : DomainModel {
    /**
     * Replaces the generated data-class text with decoded separators around both values.
     */
    override fun toString(): String {
        return StringDecoder.decode("3D2DW") + externalSystem + StringDecoder.decode("3D23e") + groupId + StringDecoder.decode("3D23D")
    }
}
