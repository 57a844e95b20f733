/*
 * Routes each rail search result from a flow: failures raise the rail error state and advance the
 * retry counter, results without a redirect URL are published to the rail result state and advance
 * it too, and results with one start a follow-up search through onSearch.
 */
package app.zalrano.viewmodel

import com.dravavo.apollographql.RailSearchQuery
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailSearchParams
import kotlinx.coroutines.flow.FlowCollector
import unnamed.mq

/**
 * Collects rail search flow and handles success, error and redirect logic.
 */
internal class RailSearchCollector(
    private val viewModel: ZalraNoViewModel,
    private val onSearch: (RailSearchParams) -> Unit
) :
    FlowCollector<mq<RailSearchQuery.Data>> {

    override suspend fun emit(value: mq<RailSearchQuery.Data>) {
        handleRailSearchResult(value)
    }

    private suspend fun handleRailSearchResult(response: mq<RailSearchQuery.Data>) {
            val data = response.c
            val success = data?.railSearchForm?.success
            if (data == null || response.c() || response.e != null) {
                viewModel.railErrorState.value = true
               viewModel.railRetryState.value++

                return
            }
            // Without a redirect URL the result is published directly
            if (success == null || success.redirectURL.isNullOrBlank()) {
                viewModel.railResultState.value = data
               viewModel.railRetryState.value++
                return
            }
            val h = viewModel.railSearchParams(viewModel.railArgs)
            // The parameters from the stored rail arguments get the view model's departure and
            // return dates before going to onSearch; the redirect URL is not passed on.
            val searchRequest = h.withDates(
                viewModel.departureDate(), viewModel.returnDate()
            )
            onSearch(searchRequest)
    }

}
