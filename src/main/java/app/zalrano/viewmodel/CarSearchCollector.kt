/*
 * Routes each car search result from a flow one of three ways: failures raise the car error state,
 * results without a redirect URL are published to the car result state, and results with one start
 * a follow-up search through onSearch, built from the view model's car arguments and trip dates.
 */
package app.zalrano.viewmodel

import com.dravavo.apollographql.CarSearchQuery
import com.dravavo.app.car.model.request.CarSearchRequest
import kotlinx.coroutines.flow.FlowCollector
import unnamed.CarSearchParams
import unnamed.CarSearchParamsMapper
import unnamed.mq

/**
 * Collects car search flow and handles success, error and redirect logic.
 */
internal class CarSearchCollector(
    private val viewModel: ZalraNoViewModel,
    private val onSearch: (CarSearchParams, CarSearchRequest) -> Unit
) :
    FlowCollector<mq<CarSearchQuery.Data>> {

    override suspend fun emit(value: mq<CarSearchQuery.Data>) {
        handleCarSearchResult(value)
    }

    private suspend fun handleCarSearchResult(response: mq<CarSearchQuery.Data>) {

          val data = response.c
            val success = data?.carGroundSearchForm?.success
            if (data == null || response.c() || response.e != null) {
                viewModel.carErrorState.value = true
            // The retry counter advances on error and on direct publish, but not when a follow-up
            // search is started.
            viewModel.carRetryState.value++
                return
            }

            // Without a redirect URL the result is published directly
            if (success == null || success.redirectURL.isNullOrBlank()) {
                viewModel.carResultState.value = data
               viewModel.carRetryState.value++
                return
            }

            // The redirect URL only triggers this branch; the request itself comes from the stored
            // car arguments.
            val r = viewModel.carSearchParams(viewModel.carArgs)
            val searchRequest = CarSearchParamsMapper.toCarSearchRequest(
                r, viewModel.departureDate(), viewModel.returnDate()
            )

            onSearch(r, searchRequest)
    }

}
