/*
 * Holds a location value made of latitude and longitude strings, a numeric id and three optional
 * codes. Equality, hashing and text form are written out by hand, and each one uses all six
 * properties in declaration order.
 */
package unnamed

import decoding.strings.StringDecoder

data class Location2 @JvmOverloads constructor(
    val latitude: String = StringDecoder.decode("PVCTbn"),
    val longitude: String = StringDecoder.decode("PVCTbn"),
    val gaiaId: Long = 0L,
    val airportCode: String? = null,
    val stationCode: String? = null,
    val cityCode: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null argument also fails this check and returns false.
        if (other !is Location2) {
            return false
        }
        if (latitude != other.latitude) {
            return false
        }
        if (longitude != other.longitude) {
            return false
        }
        if (gaiaId != other.gaiaId) {
            return false
        }
        if (airportCode != other.airportCode) {
            return false
        }
        if (stationCode != other.stationCode) {
            return false
        }
        if (cityCode != other.cityCode) {
            return false
        }
        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, with null codes adding 0, so
     * objects that are equal get equal hashes.
     */
    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + gaiaId.hashCode()
        result = 31 * result + (airportCode?.hashCode() ?: 0)
        result = 31 * result + (stationCode?.hashCode() ?: 0)
        result = 31 * result + (cityCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode("PVCTbf"))
            append(latitude)
            append(StringDecoder.decode("PVCTbd"))
            append(longitude)
            append(StringDecoder.decode("PVCTb2"))
            append(gaiaId)
            append(StringDecoder.decode("PVCTb9"))
            // A null code is appended as the text "null".
            append(airportCode)
            append(StringDecoder.decode("PVCTbx"))
            append(stationCode)
            append(StringDecoder.decode("PVCTbu"))
            append(cityCode)
            append(StringDecoder.decode("PVCTbI"))
        }
    }
}
