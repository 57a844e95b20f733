/*
 * Holds the text to copy, which may be null, and the required analytics wrapped with their
 * __typename.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Copies a text.
 */
data class ApiCopyAction(
  val textToCopy: String?,
  val analytics: Analytics,
) : Fragment.Data {
  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
