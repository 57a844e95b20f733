/*
 * Holds a rental car's equipment details as four strings that Jackson reads from and writes to the
 * JSON keys named on each parameter. It replaces the generated data-class text, equality and hash
 * methods with hand-written ones over the same four fields.
 */
package app.trip.car

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

import security.crypto.StringDecoder

/**
 * Each default is computed by StringDecoder.decode when a constructor call leaves that field out,
 * so such a field holds the decoded value and is never null.
 */
data class CarEquipment(
    @JsonProperty("category") val category: String = StringDecoder.decode("PVE1"),
    @JsonProperty("capacity") val capacity: String = StringDecoder.decode("PVE1"),
    @JsonProperty("transmission") val transmission: String = StringDecoder.decode("PVE1"),
    @JsonProperty("mileage_limit") val mileage: String = StringDecoder.decode("PVE1")
) : ApiModel {

    override fun toString(): String {
        // The 80 is only a starting capacity, and the builder grows if the fields are longer.
        val b = StringBuilder(80)
        b.append(StringDecoder.decode("PVEg")).append(category)
            .append(StringDecoder.decode("PVEX")).append(capacity)
            .append(StringDecoder.decode("PVEJ")).append(transmission)
            .append(StringDecoder.decode("PVEl")).append(mileage)
            .append(StringDecoder.decode("PVEG"))
        return b.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarEquipment) return false

        if (category != other.category) return false
        if (capacity != other.capacity) return false
        if (transmission != other.transmission) return false
        if (mileage != other.mileage) return false

        return true
    }

    /**
     * Mixes the four field hashes in declaration order with multiplier 31, over the same fields
     * equals compares, so equal objects give equal hashes.
     */
    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + capacity.hashCode()
        result = 31 * result + transmission.hashCode()
        result = 31 * result + mileage.hashCode()
        return result
    }
}
