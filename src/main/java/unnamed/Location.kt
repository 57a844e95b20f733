/*
 * Location names a place. toKeyString joins kind and code with a colon, so (airport, SFO) gives
 * airport:SFO. The mapper copies both into the advisory service's AdvisoryLocation.
 */
package unnamed

/** A place that advisories are asked about: its kind (city, airport, country...) and its code. */
data class Location(val type: String, val code: String) {
    /** The place as it appears in a traveller-message key. */
    fun toKeyString(): String = "$type:$code"
}

/** The places of the advisory calls as the destination advisory service takes them. */
object AdvisoryLocationMapper {
    @JvmStatic
    fun toLocation(location: Location) =
        com.dravavo.app.advisory.destinationadvisory.model.AdvisoryLocation(type = location.type, code = location.code)
}
