/*
 * Holds the values of a date range picker GraphQL fragment as an immutable Apollo Fragment.Data
 * object, with each date split into day, month and year integers and each analytics entry wrapped
 * with its type name. Nothing here validates or links fields; callers compare bounds and
 * selections themselves.
 */
package com.dravavo.apollographql.fragment

import com.dravavo.apollographql.type.EGDSDayName
import com.apollographql.apollo.api.Fragment

data class ApiDateRangePicker(
    val startDatePlaceholderText: String,
    val endDatePlaceholderText: String,
    val endDateInvalidText: String?,
    val startDateInvalidText: String?,
    val buttonText: String,
    val dateFormat: String,
    val maxNumberOfDaysSelected: Int?,
    val sameDaySelectionAllowed: Boolean,
    val footerText: String?,
    val firstDayOfWeek: EGDSDayName,
    val validDaysUpperBoundInclusive: ValidDaysUpperBoundInclusive?,
    val validDaysLowerBoundInclusive: ValidDaysLowerBoundInclusive?,
    val selectedStartDate: SelectedStartDate?,
    val selectedEndDate: SelectedEndDate?,
    val startAnalytics: StartAnalytics?,
    val endAnalytics: EndAnalytics?,
    val doneAnalytics: DoneAnalytics?
) : Fragment.Data {
    /**
     * The four date classes share one day, month, year shape but are distinct types, so they
     * cannot be swapped; no range check rejects values such as month 13.
     */
    data class ValidDaysUpperBoundInclusive(
        val day: Int,
        val month: Int,
        val year: Int
    )

    data class ValidDaysLowerBoundInclusive(
        val day: Int,
        val month: Int,
        val year: Int
    )

    data class SelectedStartDate(
        val day: Int,
        val month: Int,
        val year: Int
    )

    data class SelectedEndDate(
        val day: Int,
        val month: Int,
        val year: Int
    )

    /**
     * The __typename string is kept beside the nested ApiClientSideAnalytics data.
     */
    data class StartAnalytics(
        val __typename: String,
        val apiClientSideAnalytics: ApiClientSideAnalytics
    )

    data class EndAnalytics(
        val __typename: String,
        val apiClientSideAnalytics: ApiClientSideAnalytics
    )

    data class DoneAnalytics(
        val __typename: String,
        val apiClientSideAnalytics: ApiClientSideAnalytics
    )
}
