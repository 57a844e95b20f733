/*
 * Handles each rail discount card query result from a flow: failures raise the rail discount error
 * state, and a present card is saved to the rail discount repository before true is emitted to one
 * of two flows, chosen by RailCardUtils.isEligible.
 */
package app.zalrano.viewmodel

import com.dravavo.apollographql.RailDiscountCardQuery
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RailCardUtils
import unnamed.mq

/**
 * Collects the rail discount card flow and handles success and error results.
 */
internal class RailDiscountCardCollector(
    private val viewModel: ZalraNoViewModel,
) :
    FlowCollector<mq<RailDiscountCardQuery.Data>> {

    override suspend fun emit(value: mq<RailDiscountCardQuery.Data>) {
        handleRailDiscountCardResult(value)
    }

    private suspend fun handleRailDiscountCardResult(response: mq<RailDiscountCardQuery.Data>) {
            val data = response.c
            val success = data?.railDiscountCard

            if (data == null || response.c() || response.e != null) {
                viewModel.railDiscountErrorState.value = true
                return
            }

            // A null card on an otherwise successful response changes no state and emits nothing.
            if (success != null) {
                viewModel.railDiscountRepository().save(success)
                if (RailCardUtils.isEligible(success))
                    viewModel.eligibleCardFlow.emit(true)
                else
                    viewModel.ineligibleCardFlow.emit(true)

            }
    }

}
