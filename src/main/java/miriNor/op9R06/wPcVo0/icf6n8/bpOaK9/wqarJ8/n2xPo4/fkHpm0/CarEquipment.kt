/*
 * Describes car equipment as four strings read from JSON, where the key "mileage_limit" fills the
 * property named mileage. Any property the constructor does not receive defaults to the same
 * decoded string. Equality checks all four fields, hashCode folds them in declaration order, and
 * toString lists them between decoded fragments.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.fkHpm0

import com.fasterxml.jackson.annotation.JsonProperty

import util.strings.StringDecoder

import app.core.data.model.ApiModel

data class CarEquipment(
    @JsonProperty("category")
    val category: String = StringDecoder.decode("rDU0"),
    @JsonProperty("capacity")
    val capacity: String = StringDecoder.decode("rDU0"),
    @JsonProperty("transmission")
    val transmission: String = StringDecoder.decode("rDU0"),
    @JsonProperty("mileage_limit")
    val mileage: String = StringDecoder.decode("rDU0"),
) : ApiModel {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarEquipment) return false
        if (category != other.category) return false
        if (capacity != other.capacity) return false
        if (transmission != other.transmission) return false
        if (mileage != other.mileage) return false
        return true
    }

    override fun hashCode(): Int {
        // Fields fold in the order category, capacity, transmission, mileage, and each step
        // multiplies the running result by 31. Reordering these lines therefore changes the hash
        // of nearly every instance.
        var result = category.hashCode()
        result = 31 * result + capacity.hashCode()
        result = 31 * result + transmission.hashCode()
        result = 31 * result + mileage.hashCode()
        return result
    }

    override fun toString() = StringDecoder.decode("rDUk") +
            category +
            StringDecoder.decode("rDUR") +
            capacity +
            StringDecoder.decode("rDU8") +
            transmission +
            StringDecoder.decode("rDUx") +
            mileage +
            StringDecoder.decode("rDUq")
}
