/*
 * Builds lists of location suggestion groups for several kinds of location pickers and exposes
 * them together with loading and error flags. Each public fetch entry point chooses a
 * recent-search type and a source string and funnels into fetchLocations, which runs the API
 * lookup on dispatcherProvider's io dispatcher inside viewModelScope. The API result goes to
 * setLocations, which puts a recent-places group first when the query is null, emits the error
 * flag and passes the combined list to locationsLiveData. The lateinit collaborators must be
 * assigned before any fetch. The private queryCleared flag, kept between calls, decides whether a
 * null query triggers another API call.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravavo.app.entity.Place
import com.dravavo.app.locationsuggest.AirportData
import com.dravavo.app.locationsuggest.HierarchyInfo
import com.dravavo.app.locationsuggest.LatLong
import com.dravavo.app.locationsuggest.LocationSuggestion
import com.dravavo.app.locationsuggest.LocationSuggestionGroup
import com.dravavo.app.locationsuggest.RegionNames
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pO6qW1.n2Q3F1.xDj3n4

class LocationSuggestViewModel : ViewModel() {
    /**
     * Receives the combined list from setLocations: the recent group, present only for a null
     * query, followed by the API groups.
     */
    val locationsLiveData: SL3<List<LocationSuggestionGroup>> = SL3()

    /**
     * Reading any lateinit collaborator before it is assigned throws
     * UninitializedPropertyAccessException. Those read in fetchLocationsSource end up in the catch
     * branch of fetchLocations.
     */
    lateinit var repository: LocationRepository

    lateinit var recentSearches: RecentSearches

    lateinit var requestParams: RequestParams
    lateinit var dispatcherProvider: DispatcherProvider
    lateinit var searchConfig: ItineraryRepository

    companion object {
        @JvmField
        val PICKUP_SOURCE: String = xDj3n4.tt2kM4("PVC30r")
        @JvmField
        val ORIGIN_SOURCE: String = xDj3n4.tt2kM4("PVC30D")
        @JvmField
        val CITY_SOURCE: String = xDj3n4.tt2kM4("PVC30L")
        @JvmField
        val RECENT_SOURCE: String = xDj3n4.tt2kM4("PVC30W")
        @JvmField
        val DEFAULT_API_SOURCE: String = xDj3n4.tt2kM4("PVC30Q")
        @JvmField
        val PICKUP_API_SOURCE: String = xDj3n4.tt2kM4("PVC30z")
        @JvmField
        val ORIGIN_API_SOURCE: String = xDj3n4.tt2kM4("PVC30q")
        @JvmField
        val CITY_API_SOURCE: String = xDj3n4.tt2kM4("PVC30a")
        @JvmField
        val EMPTY_QUERY: String = xDj3n4.tt2kM4("PVC30m")
    }

    /**
     * Within this class only false is emitted, after both a successful and a failed fetch.
     */
    val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val errorFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Set true only after a successful fetch with a null query, and reset by any fetch with a
     * query or by a failure.
     */
    private var queryCleared: Boolean = false

    /**
     * Only places with an airport code get hierarchy info. Every other place yields null in the
     * suggestion built by buildLocationGroup.
     */
    fun toHierarchyInfo(place: Place): HierarchyInfo? {
        if (place.airportCode != null) {
            return HierarchyInfo(
                AirportData(
                    place.airportCode,
                ),
            )
        }

        return null
    }

    fun getPlaceTypeLabel(placeType: Place): String {
        // Place types not listed here, including the same-as-pickup place type, fall through to
        // the else label.
        return when (placeType.type) {
            Place.PlaceType.AIRPORT -> {
                xDj3n4.tt2kM4("PVC30v")
            }

            Place.PlaceType.CITY -> {
                xDj3n4.tt2kM4("PVC307")
            }

            Place.PlaceType.MULTICITY -> {
                xDj3n4.tt2kM4("PVC30j")
            }

            Place.PlaceType.NEIGHBORHOOD -> {
                xDj3n4.tt2kM4("PVC30t")
            }

            Place.PlaceType.POI -> {
                xDj3n4.tt2kM4("PVC30c")
            }

            Place.PlaceType.ADDRESS -> {
                xDj3n4.tt2kM4("PVC305")
            }

            Place.PlaceType.TRAINSTATION -> {
                xDj3n4.tt2kM4("PVC30o")
            }

            Place.PlaceType.METROSTATION -> {
                xDj3n4.tt2kM4("PVC30s")
            }

            else -> {
                xDj3n4.tt2kM4("PVC304")
            }
        }
    }

    private suspend fun setLocations(
        source: String,
        query: String?,
        apiLocations: List<LocationSuggestionGroup>,
        recentSearchType: RecentSearches.RecentSearchType?,
    ) {
        // add recent locations if there's no query
        val recentLocations: List<LocationSuggestionGroup>
        // Recent places are shown only for an empty (null) query. A typed query shows API results
        // alone.
        if (query == null) {
            val recentLocationSuggestionGroup = buildLocationGroup(source, recentSearchType)
            recentLocations =
                if (recentLocationSuggestionGroup != null) {
                    listOf(recentLocationSuggestionGroup)
                } else {
                    listOf()
                }
        } else {
            recentLocations = listOf()
        }

        // post error if there are no apiLocations and a query
        val errorValue = if (query != null && apiLocations.isEmpty()) true else false
        errorFlow.emit(errorValue)
        locationsLiveData.r(recentLocations + apiLocations)
    }

    private suspend fun fetchLocationsSource(
        source: String,
        query: String?,
        recentSearchType: RecentSearches.RecentSearchType?,
    ): List<LocationSuggestionGroup> {
        // map the source to the value the api expects
        var api_source = xDj3n4.tt2kM4("PVCVL8")

        // The source is compared against three literals. A source that matches none keeps the
        // initial api_source value.
        when (source) {
            xDj3n4.tt2kM4("PVCVL2") -> api_source = xDj3n4.tt2kM4("PVCVLf")

            xDj3n4.tt2kM4("PVCVLE") -> api_source = xDj3n4.tt2kM4("PVCVLd")

            xDj3n4.tt2kM4("PVCVLe") -> api_source = xDj3n4.tt2kM4("PVCVLn")
        }

        val q: String = query ?: xDj3n4.tt2kM4("PVCVL9")
        val locationsLanguage = requestParams.locale
        val siteId = searchConfig.siteId
        val companyId = searchConfig.companyInfo.companyId
        val productId = searchConfig.companyInfo.productId
        // Only the DESTINATION and CITY search types ask the API for English-only results, so
        // fetchOriginLocations(origin = false) and fetchCityLocations set this flag.
        val englishOnly = recentSearchType == RecentSearches.RecentSearchType.DESTINATION || recentSearchType == RecentSearches.RecentSearchType.CITY
        return repository.api.getLocations(
            q,
            api_source,
            locationsLanguage,
            siteId,
            companyId,
            productId,
            englishOnly,
        )
    }

    fun fetchPickupLocations(
        initial: Boolean = false,
        query: String? = null,
        isPickup: Boolean,
        isPickupSelected: Boolean,
    ) {
        // isPickup takes precedence, so isPickup = true gives PICKUP whatever isPickupSelected is.
        val searchType =
            if (isPickup) {
                RecentSearches.RecentSearchType.PICKUP
            } else if (isPickupSelected) {
                RecentSearches.RecentSearchType.DROP_OFF_WITH_PICKUP
            } else {
                RecentSearches.RecentSearchType.DROP_OFF
            }

        fetchLocations(initial, query, xDj3n4.tt2kM4("PVC36A"), searchType)
    }

    fun fetchOriginLocations(
        initial: Boolean = false,
        query: String? = null,
        origin: Boolean,
    ) {
        // recent searches for origin
        val searchType =
            if (origin) {
                RecentSearches.RecentSearchType.ORIGIN
            } else {
                RecentSearches.RecentSearchType.DESTINATION
            }

        fetchLocations(initial, query, xDj3n4.tt2kM4("PVC36O"), searchType)
    }

    fun fetchCityLocations(
        initial: Boolean = false,
        query: String? = null,
    ) {
        fetchLocations(initial, query, xDj3n4.tt2kM4("PVC36B"), RecentSearches.RecentSearchType.CITY)
    }

    fun fetchLocations(
        initial: Boolean,
        query: String?,
        source: String,
        recentSearchType: RecentSearches.RecentSearchType? = null,
    ) {
        // When initial is true and locationsLiveData.f() gives a non-empty list, no fetch starts,
        // so reopening a picker keeps its current results.
        if (initial && !locationsLiveData.f().isNullOrEmpty()) {
            return
        }

        // after clearing query, don't fetch api for empty query
        if (query != null || !queryCleared) {
            // Trace: a null query with queryCleared false fetches and sets the flag true, and a
            // second null query is then skipped. Query "par" fetches and clears the flag, so a
            // later null query fetches again.
            viewModelScope.launch {
                try {
                    val fetchLocationsSource =
                        withContext(dispatcherProvider.io()) {
                            fetchLocationsSource(source, query, recentSearchType)
                        }
                    // Assigned after the io work returns, so a failed fetch never marks the query
                    // as cleared.
                    queryCleared = query == null
                    setLocations(source, query, fetchLocationsSource, recentSearchType)
                    loadingFlow.emit(false)
                } catch (e: Exception) {
                    // On failure the flag is reset, so the next null query retries the API. An
                    // empty API list is passed, so a non-null query also raises the error flag.
                    queryCleared = false
                    setLocations(source, query, emptyList(), recentSearchType)
                    // The loading flow is set to false on failure as on success.
                    loadingFlow.emit(false)
                    Logger.error(e, xDj3n4.tt2kM4("PVCEl3"))
                }
            }
        }
    }

    fun fetchRecentLocations(
        initial: Boolean = false,
        query: String? = null,
    ) {
        // RECENT is not DESTINATION or CITY, so these results are not restricted to English.
        fetchLocations(initial, query, xDj3n4.tt2kM4("PVC36k"), RecentSearches.RecentSearchType.RECENT)
    }

    fun buildLocationGroup(
        source: String?,
        recentSearchType: RecentSearches.RecentSearchType?,
    ): LocationSuggestionGroup? {
        val locations = mutableListOf<LocationSuggestion>()

        // For a drop-off picked after a pickup, a same-as-pickup entry goes first, ahead of the
        // recent places.
        if (source == xDj3n4.tt2kM4("PVC36T") &&
            recentSearchType == RecentSearches.RecentSearchType.DROP_OFF_WITH_PICKUP
        ) {
            val sameAsPickupPlace = Place.sameAsPickupPlace()
            locations.add(
                LocationSuggestion(
                    null,
                    null,
                    sameAsPickupPlace.type.name,
                    null,
                    RegionNames(
                        full = sameAsPickupPlace.name,
                        short = sameAsPickupPlace.name,
                        search = sameAsPickupPlace.name,
                        null,
                    ),
                    null,
                    null,
                    null,
                ),
            )
        }

        // A null result from getPlaces is treated as no recent places.
        val recentSearchSugesstions = recentSearches.getPlaces(recentSearchType)?.map { place ->
            LocationSuggestion(
                null,
                place.gaiaId,
                getPlaceTypeLabel(place),
                null,
                RegionNames(
                    full = place.name,
                    short = place.name,
                    search = place.searchName,
                    null,
                ),
                LatLong(place.latitude, place.longitude),
                toHierarchyInfo(place),
                null,
                propertyId = place.propertyId,
            )
        } ?: listOf()
        locations.addAll(recentSearchSugesstions)

        // Returning null instead of an empty group lets setLocations drop the recent group
        // entirely.
        return if (locations.isNotEmpty()) {
            LocationSuggestionGroup(
                null,
                locations,
            )
        } else {
            null
        }
    }
}
