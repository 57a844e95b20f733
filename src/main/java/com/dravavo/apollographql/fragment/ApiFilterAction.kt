/*
 * Carries one filter value to apply, as an id and a value in ApiStringFilterValue; the wrapped
 * fragment may be null.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * An action that applies one filter value.
 */
data class ApiFilterAction(
  val filterValue: FilterValue,
) : Fragment.Data {
  data class FilterValue(
    val __typename: String,
    val apiStringFilterValue: ApiStringFilterValue?,
  )
}
