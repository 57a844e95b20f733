/*
 * Maps a JSON vendor object onto four strings sharing one decoded default and an optional
 * conversation that defaults to null.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.shared.model.DomainModel

import support.strings.StringDecoder

data class Vendor(
    @JsonProperty("name")
    val name: String = StringDecoder.decode("3D2DZ"),

    @JsonProperty("phone")
    val phone: String = StringDecoder.decode("3D2DZ"),

    @JsonProperty("code")
    val code: String = StringDecoder.decode("3D2DZ"),

    @JsonProperty("business_hours")
    val businessHours: String = StringDecoder.decode("3D2DZ"),

    @JsonProperty("conversation")
    val conversation: Conversation? = null,

    ) : DomainModel {
    /**
     * Joins the fields with decoded separators; a null conversation appears as the text null,
     * otherwise its own toString is embedded.
     */
    override fun toString(): String {
        return StringDecoder.decode("3D2D7") + name + StringDecoder.decode("3D2Dp") + phone + StringDecoder.decode("3D2D5") + code + StringDecoder.decode("3D2Da") +
                businessHours  +StringDecoder.decode("3D2Dl")+ conversation + StringDecoder.decode("3D2D1")
    }
}
