/*
 * Holds the data of a GraphQL fragment for a single-date picker: texts, an optional selected date
 * and upper bound, and start and done analytics.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

data class ApiDateSinglePicker(
  val startDatePlaceholderText: String,
  val startDateInvalidText: String?,
  val buttonText: String,
  val validDaysUpperBoundInclusive: ValidDaysUpperBoundInclusive?,
  val selectedStartDate: SelectedStartDate?,
  val footerText: String?,
  val dateFormat: String,
  val startAnalytics: StartAnalytics?,
  val doneAnalytics: DoneAnalytics?
) : Fragment.Data {
  /**
   * The last selectable date, kept as separate day, month and year numbers; the bound itself is
   * still selectable.
   */
  data class ValidDaysUpperBoundInclusive(
    val day: Int,
    val month: Int,
    val year: Int
  )

  data class SelectedStartDate(
    val day: Int,
    val month: Int,
    val year: Int
  )

  /**
   * __typename carries the GraphQL type name beside the nested analytics data.
   */
  data class StartAnalytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics
  )

  data class DoneAnalytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics
  )
}
