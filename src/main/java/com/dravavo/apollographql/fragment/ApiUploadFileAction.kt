/*
 * Holds the destination string for an uploaded receipt file and the required analytics for the
 * action.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Uploads a receipt file to the named destination.
 */
data class ApiUploadFileAction(
  val uploadDestination: String,
  val analytics: Analytics,
) : Fragment.Data {
  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
