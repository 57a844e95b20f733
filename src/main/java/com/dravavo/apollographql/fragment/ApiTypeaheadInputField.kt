/*
 * Holds a typeahead input field's data in read-only properties, where each optional nested part
 * pairs a typename string with another fragment's data object.
 */
package com.dravavo.apollographql.fragment

import unnamed.Fragment

/**
 * Only label is non-null; every other field may be null, so readers must handle each one being
 * absent.
 */
data class ApiTypeaheadInputField(
  val label: String,
  val value: String?,
  val defaultValue: DefaultValue?,
  val placeholder: String?,
  val leftIcon: LeftIcon?,
  val errorMessage: String?,
  val analytics: Analytics?,
  val action: Action?
) : Fragment.Data {
  data class DefaultValue(
    val __typename: String,
    val apiTypeaheadValue: ApiTypeaheadValue
  )

  data class LeftIcon(
    val __typename: String,
    val apiIcon: ApiIcon
  )

  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics
  )

  data class Action(
    val __typename: String,
    val apiTypeaheadAction: ApiTypeaheadAction
  )
}
