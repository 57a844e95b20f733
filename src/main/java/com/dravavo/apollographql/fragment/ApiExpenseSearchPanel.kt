/*
 * Holds a tab's quick-filter pills and search-criteria selects; each entry wraps a nullable
 * fragment with its __typename, so readers must skip entries whose fragment is null.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * The search panel of an expense tab: the quick filter pills and the search criteria selects.
 */
data class ApiExpenseSearchPanel(
  val quickFilters: List<QuickFilter>,
  val searchCriterias: List<SearchCriteria>,
) : Fragment.Data {
  data class QuickFilter(
    val __typename: String,
    val apiEGDSStandardPill: ApiEGDSStandardPill?,
  )

  data class SearchCriteria(
    val __typename: String,
    val apiEGDSBasicSelect: ApiEGDSBasicSelect?,
  )
}
