/*
 * Names the query that loads an expense screen through ApiQueryPath, which gives the query name
 * and its key-value parameters, and holds the required analytics.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Loads an expense screen through a named query.
 */
data class ApiExpenseLoadUIAction(
  val query: Query,
  val analytics: Analytics,
) : Fragment.Data {
  data class Query(
    val __typename: String,
    val apiQueryPath: ApiQueryPath,
  )

  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
