/*
 * Holds the data of a typeahead action fragment in read-only properties and implements Apollo's
 * Fragment.Data. Each nested wrapper pairs a __typename string with another fragment's data.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment as Fragment2

/**
 * Only analytics is non-null, so callers must null-check every other field, including the
 * validations list.
 */
data class ApiTypeaheadAction(
  val maxSelections: Int?,
  val placeholderText: String?,
  val selectedItemHeading: String?,
  val categorize: Boolean?,
  val accessibility: String?,
  val validations: List<Validation>?,
  val adapter: Adapter?,
  val emptyState: EmptyState?,
  val analytics: Analytics,
  val addItemAnalytics: AddItemAnalytics?,
  val removeItemAnalytics: RemoveItemAnalytics?,
  val clearAnalytics: ClearAnalytics?
) : Fragment2.Data {
  data class Validation(
    val __typename: String,
    val errorMessage: String
  )

  /**
   * Holds three nullable adapter fragments side by side, so a caller checks each one for null.
   */
  data class Adapter(
    val __typename: String,
    val apiLssAdapter: ApiLssAdapter?,
    val apiNaiveGetApiAdapter: ApiNaiveGetApiAdapter?,
    val apiGenericTypeaheadApiAdapter: ApiGenericTypeaheadApiAdapter?
  )

  data class EmptyState(
    val __typename: String,
    val apiEmptyState: ApiEmptyState
  )

  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics
  )

  /**
   * The add, remove and clear analytics wrappers have the same shape as Analytics but stay
   * separate types.
   */
  data class AddItemAnalytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics
  )

  data class RemoveItemAnalytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics
  )

  data class ClearAnalytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics
  )
}
