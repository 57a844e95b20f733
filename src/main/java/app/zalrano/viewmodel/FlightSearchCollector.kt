/*
 * Routes each flight search result from a flow: failures raise the flight error state and advance
 * the retry counter, results without a redirect URL are published to the flight result state and
 * also advance it, and results with one become a request through the view model's
 * flightSearchRequest, passed to onSearch.
 */
package app.zalrano.viewmodel

import com.dravavo.apollographql.FlightSearchQuery
import kotlinx.coroutines.flow.FlowCollector
import unnamed.mq

/**
 * Collects flight search flow and handles success, error and redirect logic.
 */
internal class FlightSearchCollector(
    private val viewModel: ZalraNoViewModel,
    private val onSearch: (ZalraNoViewModel.FlightSearchRequest) -> Unit
) :
    FlowCollector<mq<FlightSearchQuery.Data>> {

    override suspend fun emit(value: mq<FlightSearchQuery.Data>) {
        handleFlightSearchResult(value)
    }

    private suspend fun handleFlightSearchResult(response: mq<FlightSearchQuery.Data>) {
            val data = response.c
            val success = data?.flightSearchForm?.success

            if (data == null || response.c() || response.e != null) {
                viewModel.flightErrorState.value = true
               viewModel.flightRetryState.value++
                return
            }

            // Without a redirect URL the result is published directly
            if (success == null || success.redirectURL.isNullOrBlank()) {
                viewModel.flightResultState.value = data
               viewModel.flightRetryState.value++
                return
            }

            // Here the redirect URL itself goes into building the request, together with the
            // stored flight arguments.
            val requestBody =
                viewModel.flightSearchRequest(success.redirectURL, viewModel.flightArgs)
            onSearch(requestBody)
    }

}
