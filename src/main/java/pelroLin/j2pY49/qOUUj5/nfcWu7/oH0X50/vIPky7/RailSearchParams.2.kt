/*
 * Converts rail search parameters into two outgoing shapes. One is advisory metadata, where every
 * journey shares one date window taken from the earliest and latest journey. The other is a rail
 * search request that passes travelers through and converts each journey.
 */
package pelroLin.j2pY49.qOUUj5.nfcWu7.oH0X50.vIPky7

import com.travel.app.exceptions.MissingDataException
import util.text.StringDecoder
import org.joda.time.LocalDate
import unnamed.AdvisoryJourney
import unnamed.AdvisoryMetadata
import unnamed.RailAdvisoryKind
import unnamed.StationRef
import unnamed.TransportType

fun RailSearchParams.toAdvisoryMetadata(): AdvisoryMetadata {
    // An empty list is rejected here, before the indexing at 0 below could fail.
    if(journeys.isEmpty()) throw MissingDataException(StringDecoder.decode("hCJ"))
    // sort by starting date and set search journey's start and end date
    val journeys = if(journeys.size > 1) journeys.sortedBy { it.dateTime } else journeys
    val startDate: LocalDate = journeys[0].dateTime.toLocalDate()
    // Every advisory journey gets this same window. For example, journeys on the 3rd and 7th give
    // a start of the 3rd and an end of the 8th, one day past the last date.
    val endDate: LocalDate = journeys[journeys.size - 1].dateTime.toLocalDate().plusDays(1)
    // This maps the receiver's journeys in their given order, not the sorted copy; the sort only
    // feeds the two dates.
    val advisoryJourneys = this.journeys.map {
        AdvisoryJourney(
            startDate = startDate,
            endDate = endDate,
            transportType = TransportType.RAIL,
            endAt = StationRef(gaiaId = it.destinationGaiaId.toLong()),
            startAt = StationRef(gaiaId = it.originGaiaId.toLong())
        )
    }
    return AdvisoryMetadata(kind = RailAdvisoryKind.SEARCH, advisoryJourneys = advisoryJourneys)
}

fun RailSearchParams.toRailSearchRequest() = RailSearchRequest(
    travelers = this.travelers,
    journeys = this.journeys.map { it.toRailSearchJourneyRequest() }
)
