/*
 * Immutable holder for one flight leg's display values; optional fields default to null and
 * additionalInfo to an empty list, so callers set only what applies, plus a required click
 * callback.
 */
package unnamed

data class FlightComponentData(
    val departureTime: String,
    val arrivalTime: String,
    val departureAirportCode: String,
    val arrivalLocation: String,
    val arrivalAirportCode: String,
    val departureLocation: String,
    val overnightText: String? = null,
    val newDepartureTime: String? = null,
    val newArrivalTime: String? = null,
    val newOvernightText: String? = null,
    val journeyDuration: String? = null,
    val journeyDurationLabel: String? = null,
    val layoverText: String? = null,
    val calloutCard: CalloutModel? = null,
    val additionalInfo: List<InfoLabelModel> = emptyList(),
    val clickHandler: () -> Unit,
)
