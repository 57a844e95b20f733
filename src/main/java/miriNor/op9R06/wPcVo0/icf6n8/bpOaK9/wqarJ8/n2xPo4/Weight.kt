/*
 * Pairs an integer value with a WeightUnit, read from the JSON keys "value" and "unit", both
 * non-null. equals and hashCode use both fields, and toString builds its text in a StringBuilder
 * from decoded fragments around them.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4

import com.fasterxml.jackson.annotation.JsonProperty

import util.strings.StringDecoder

import app.core.data.model.ApiModel

data class Weight(
    @JsonProperty("value")
    val value: Int,
    @JsonProperty("unit")
    val unit: WeightUnit,
) : ApiModel {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Weight) return false
        if (value != other.value) return false
        if (unit != other.unit) return false
        return true
    }

    override fun hashCode(): Int {
        // An Int hashes to itself, so a value of 5 starts the result at 5, which then becomes 155
        // plus the unit's hash.
        var result = value.hashCode()
        result = 31 * result + unit.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder().run {
            append(StringDecoder.decode("rDW1"))
            append(this@Weight.value)
            append(StringDecoder.decode("rDWW"))
            append(this@Weight.unit)
            append(StringDecoder.decode("rDWU"))
            toString()
        }
    }
}
