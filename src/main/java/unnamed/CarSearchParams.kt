/*
 * Describes a car search by its places and dates, turns it into the advisory lookup's request, and
 * remembers the last search and an advisory id. search() stores the params and asks the provider,
 * but it doesn't keep the id it returns. Only saveAdvisoryId changes what countAdvisories reports,
 * so the caller must save the id itself.
 */
package unnamed

import org.joda.time.LocalDate

/** Where a car search picks up or drops off, for the advisories of that place. */
data class CarLocationParams(val latitude: Double, val longitude: Double, val iataCode: String? = null)

/** The dates and places of one car search. */
data class CarSearchDates(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val mode: SearchMode,
    val dropoffLocation: CarLocationParams,
    val pickupLocation: CarLocationParams
)

/** A car search as the advisory lookup sees it: the driver's age option and the searched dates. */
data class CarSearchParams(val driverAge: Int, val dates: List<CarSearchDates>)

/** The driver options of a car search. */
object CarSearchOptions {
    /** No driver age given. */
    const val DEFAULT = 0
}

/**
 * The car searches made and the advisory found for the last one; -1 when none was found.
 */
class CarSearchRepository(private val advisoryProvider: javax.inject.Provider<AdvisoryProvider>) {
    /**
     * Set before the provider call, so it holds the search even when fetching its advisories
     * fails.
     */
    var lastSearch: CarSearchParams? = null
        private set
    /**
     * Stays -1 until saveAdvisoryId is called with another value.
     */
    private var advisoryId = -1

    /** Keeps the search and fetches the advisories of its places; the id that they are kept under. */
    suspend fun search(params: CarSearchParams): Int {
        lastSearch = params
        // get() is called on every search, so the provider supplies the instance each time.
        return advisoryProvider.get().getAdvisories(params.toAdvisoryMetadata())
    }

    fun saveAdvisoryId(id: Int) {
        advisoryId = id
    }

    /** The advisories known for a search's places: the one that the last car search found, or none. */
    fun countAdvisories(params: CarSearchParams): Int = if (advisoryId == -1) 0 else 1
}

/** The places and dates of the search that advisories are asked for: its pick-up and drop-off airports. */
fun CarSearchParams.toAdvisoryMetadata() = AdvisoryState(AdvisoryType.LOCATION_UPDATES, listOf(AdvisoryItem(AdvisoryCategory.NOTICE)), null,
    dates.map {
        // One entry per searched date range, drop-off location before pick-up; a null IATA code is
        // sent as an empty string.
        AdvisoryParams(it.startDate, it.endDate, AdvisoryCategory.NOTICE,
            Location("airport", it.dropoffLocation.iataCode.orEmpty()), Location("airport", it.pickupLocation.iataCode.orEmpty()))
    })
