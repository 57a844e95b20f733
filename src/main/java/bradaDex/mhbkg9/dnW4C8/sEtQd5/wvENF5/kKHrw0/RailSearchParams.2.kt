/*
 * Turns rail search parameters into two outgoing shapes: advisory metadata with one rail entry per
 * journey, all sharing one date window, and a rail search request that passes travelers through
 * and converts each journey.
 */
package bradaDex.mhbkg9.dnW4C8.sEtQd5.wvENF5.kKHrw0

import unnamed.AdvisoryMetadata
import unnamed.AdvisorySearchCategory
import unnamed.AdvisorySearchConditions
import unnamed.AdvisorySearchEntry
import unnamed.AdvisorySearchLocation

import com.company.util.strings.StringDecoder

import com.company.app.checkout.CheckoutException

internal fun RailSearchParams.toAdvisoryMetadata(): AdvisoryMetadata {
    // An empty journey list throws CheckoutException, and sorting by dateTime is skipped for a
    // single journey, whose first and last are the same.
    val sortedJourneys = if (journeys.isEmpty()) {
        throw CheckoutException(StringDecoder.decode("Bce"))
    } else if (journeys.size > 1) {
        // Journeys on day 3 and day 1 give every entry the window day 1 to day 4.
        journeys.sortedBy { it.dateTime }
    } else {
        journeys
    }

    // Every entry spans from the earliest journey's date to the day after the latest one
    return AdvisoryMetadata(
        advisorysearchcategory = AdvisorySearchCategory.RAIL,
        advisorysearchentry = journeys.map { journey ->
            AdvisorySearchEntry(
                fromDate = sortedJourneys[0].dateTime.toLocalDate(),
                toDate = sortedJourneys[sortedJourneys.lastIndex].dateTime.toLocalDate().plusDays(1),
                advisorysearchconditions = AdvisorySearchConditions.RAIL,
                advisorysearchdestination = AdvisorySearchLocation(gaiaid = journey.destinationGaiaId.toLong()),
                advisorysearchdeparture = AdvisorySearchLocation(gaiaid = journey.originGaiaId.toLong())
            )
        })
}

/**
 * Journeys keep their input order here, unlike the sorted copy used for dates.
 */
internal fun RailSearchParams.toRailSearchRequest() = RailSearchRequest(
    travelers = travelers,
    journeys = journeys.map(RailSearchJourney::toRailSearchJourneyRequest)
)
