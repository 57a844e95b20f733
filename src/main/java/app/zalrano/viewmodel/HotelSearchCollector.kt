/*
 * Routes each hotel search result from a flow: failures raise the hotel error state, and otherwise
 * the result is either published to the hotel result state or replaced by a follow-up search via
 * onSearch, using parameters built from the view model's hotel arguments.
 */
package app.zalrano.viewmodel

import com.dravavo.apollographql.HotelSearchQuery
import com.dravavo.app.hotel.model.request.HotelSearchParams
import kotlinx.coroutines.flow.FlowCollector
import unnamed.mq

/**
 * Collects hotel search flow and handles success, error and redirect logic.
 */
internal class HotelSearchCollector(
    private val viewModel: ZalraNoViewModel,
    private val onSearch: (HotelSearchParams) -> Unit
) :
    FlowCollector<mq<HotelSearchQuery.Data>> {

    override suspend fun emit(value: mq<HotelSearchQuery.Data>) {
        handleHotelSearchResult(value)
    }

    private suspend fun handleHotelSearchResult(response: mq<HotelSearchQuery.Data>) {
            val data = response.c
            val success = data?.hotelSearchForm?.success
            if (data == null || response.c() || response.e != null) {
                viewModel.hotelErrorState.value = true

                return
            }
            // A follow-up search starts when success has a redirect URL or, lacking one, a search
            // result id; a missing success, or one with neither, is published as is.
            if (success != null) {
                if (success.redirectURL.isNullOrBlank()) {
                    if (success.searchResultId.isNullOrBlank()) {
                        viewModel.hotelResultState.value = data
                    } else {
                        val h = viewModel.hotelParams(viewModel.hotelArgs)
                         onSearch(h)
                    }
                } else {
                    val h = viewModel.hotelParams(viewModel.hotelArgs)
                    onSearch(h)
                }
            }else{
                viewModel.hotelResultState.value = data
            }
    }

}
