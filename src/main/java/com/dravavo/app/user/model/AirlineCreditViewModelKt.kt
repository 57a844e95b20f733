@file:JvmName("AirlineCreditViewModelKt")

package com.dravavo.app.user.model

/**
 * Orders by expiration date; on equal dates the higher fare amount comes first.
 * Returns 0 when either expiration date is missing.
 */
operator fun AirlineCreditViewModel.compareTo(viewModel: AirlineCreditViewModel): Int {
    when {
        // Both dates must be present. Otherwise the result is 0, so a credit without a date ties
        // with every other credit.
        expirationDate != null && viewModel.expirationDate != null ->
            return when {
                // The fare operands are swapped so that, among credits expiring the same day, the
                // larger amount sorts first.
                expirationDate.compareTo(viewModel.expirationDate) == 0
                        && fareAmount != null && viewModel.fareAmount != null ->
                    viewModel.fareAmount.amount.compareTo(fareAmount.amount)

                else -> expirationDate.compareTo(viewModel.expirationDate)
            }

        else -> return 0
    }
}
