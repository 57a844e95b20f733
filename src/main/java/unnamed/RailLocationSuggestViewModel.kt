/*
 * Loads rail location suggestions and publishes them with loading, error and empty flags. With no
 * query it lists recently used origins or destinations from the repository. With a query it calls
 * the rail service on a background dispatcher, passing the current locale and the user's point of
 * sale. The flags are emitted before the list is updated, and the list is updated even after a
 * failure, in which case it is empty.
 */
package unnamed

import app.rail.model.response.RailLocationSuggestion
import com.dravavo.app.rail.model.api.RailService
import crypto.strings.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class RailLocationSuggestViewModel : ViewModelBase() {

    @ViewMember
    lateinit var config: AuthManager

    @ViewMember
    lateinit var session: LocaleResolver

    @ViewMember
    lateinit var dataSource: DispatcherProvider

    @ViewMember
    lateinit var railService: RailService

    @ViewMember
    lateinit var suggestionRepository: RecentLocationRepository

    val locationsLiveData = LiveState<List<RailLocationSuggestion>>()
    val loadingFinished = LiveState<Boolean>()

    val errorState = MutableStateFlow(false)
    val emptyState = MutableStateFlow(false)

    fun fetchRailLocations(
        initial: Boolean = false,
        query: String? = null,
        origin: Boolean,
    ) {
        // A repeated initial call does not reload a list that is already shown.
        if (initial && !locationsLiveData.current().isNullOrEmpty()) {
            return
        }

        viewModelScope.launch {
            var locations = emptyList<RailLocationSuggestion>()
            try {
                locations = if (query == null) {
                    // The recent entries are read on the launching coroutine's context, not on the
                    // background dispatcher.
                    getLocationsFor(origin)
                } else {
                    withContext(dataSource.background()) {
                        val response = railService.getLocations(
                            session.currentLocale(),
                            config.currentUser().pointOfSale,
                            query
                        )

                        val locationBody = response.body()

                        // A failed status and a missing body both throw, so both reach the catch
                        // block and set the error flag.
                        if (!response.isSuccessful || locationBody == null) {
                            throw HttpException(response)
                        } else {
                            locationBody.getLocations()
                        }
                    }
                }
                errorState.emit(false)
            } catch (e: Exception) {
                errorState.emit(true)
                Logger2.error(e, StringDecoder.decode("PVCfov"))
            }
            // Empty is only reported for a search. A failed search leaves the locations empty, so
            // it sets both the error and the empty flags to true.
            emptyState.emit(query != null && locations.isEmpty())
            locationsLiveData.update(locations)
            // True only after recent entries load; search results report false.
            loadingFinished.update(query == null)
        }
    }

    /**
     * If the repository returns null, the result is an empty list rather than null.
     */
    private fun getLocationsFor(origin: Boolean): List<RailLocationSuggestion> {
        return ArrayList<RailLocationSuggestion>().apply {
            addAll(
                suggestionRepository
                    .getRecentLocations(
                        if (origin) RecentLocationRepository.LocationType.RAIL_ORIGIN
                        else RecentLocationRepository.LocationType.RAIL_DESTINATION
                    )
                    ?.map { recent ->
                        RailLocationSuggestion(
                            recent.name,
                            recent.link,
                            recent.shortName,
                            recent.gaiaId
                        )
                    } ?: emptyList()
            )
        }
    }
}
