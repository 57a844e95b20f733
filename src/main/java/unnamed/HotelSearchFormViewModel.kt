/*
 * checkForMeetings runs in viewModelScope and routes each search to exactly one of three shared
 * flows. When meetings are disabled, the params go straight to searchParamsFlow. Otherwise it runs
 * a GraphQL meeting query with loading raised, then emits the selector, a true availability flag,
 * or the params. These flows have no replay, so a value emitted while no collector is subscribed
 * is dropped.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import com.dravavo.apollographql.MeetingQuery
import com.dravavo.apollographql.type.MeetingSelectorInput
import com.dravavo.app.hotel.model.request.HotelSearchParams
import crypto.strings.StringDecoder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class HotelSearchFormViewModel : ViewModelBase() {
    @ViewMember
    lateinit var tracker: Tracker

    @ViewMember
    lateinit var config: DialogFactory

    @ViewMember
    lateinit var featureFlags: AuthManager
    /**
     * Lazy, so config is first read on the first query; config must be injected before
     * checkForMeetings runs.
     */
    private val apolloClient: ApolloClient by lazy {
        config.createApolloClient(DialogFactory.Endpoint.GRAPHQL)
    }
    val loading = LoadingState<Boolean>()
    val meetingsFlow = MutableSharedFlow<MeetingQuery.MeetingsSelector>()
    val meetingsAvailableFlow = MutableSharedFlow<Boolean>()
    val searchParamsFlow = MutableSharedFlow<HotelSearchParams>()

    fun checkForMeetings(params: HotelSearchParams) {
        viewModelScope.launch {
            if (tracker.meetingsEnabled) {
                val checkInString = params.checkInDate.toString()
                val checkOutString = params.checkOutDate.toString()
                val role = featureFlags.hasRequiredRole()
                val selectorInput = MeetingSelectorInput(role, StringDecoder.decode("PVC2U"), checkOutString, checkInString)
                    var selector: MeetingQuery.MeetingsSelector?
                    loading.value = true
                    try {
                        val meetings = apolloClient.query(MeetingQuery(selectorInput)).execute()
                        selector = meetings.data?.meetingsSelector
                    } catch (e: ApolloException) {
                        Logger.Default.error(e, "Error fetching meetings data")
                        selector = null
                    } finally {
                        loading.value = false
                    }

                    if (selector != null) {
                        meetingsFlow.emit(selector)
                } else if (featureFlags.hasRequiredRole()) {
                        meetingsAvailableFlow.emit(true)
                } else {
                        searchParamsFlow.emit(params)
                    }
            } else {
                searchParamsFlow.emit(params)
            }
        }
    }

}
