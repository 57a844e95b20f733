/*
 * Maps a JSON weight onto an integer value and a WeightUnit, both required with no defaults;
 * toString joins them with decoded separators.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.shared.model.DomainModel

import support.strings.StringDecoder

data class Weight(
    @JsonProperty("value")
    val value: Int,

    @JsonProperty("unit")
    val unit: WeightUnit
) : DomainModel {
    override fun toString(): String {
        return StringDecoder.decode("3D2Dk") + value + StringDecoder.decode("3D2Do") + unit + StringDecoder.decode("3D2Db")
    }
}
