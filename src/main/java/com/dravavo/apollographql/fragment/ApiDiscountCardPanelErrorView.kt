/*
 * Fragment data whose optional error state pairs a typename with embedded empty-state data.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

data class ApiDiscountCardPanelErrorView(
  val errorState: ErrorState?,
) : Fragment.Data {
  data class ErrorState(
    val __typename: String,
    val apiEmptyState: ApiEmptyState,
  )
}
