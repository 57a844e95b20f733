/*
 * Names the query that receives a receipt photo through an ApiQueryPath and holds the required
 * analytics; unlike ApiUploadFileAction, the destination here is a query, not a string.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Uploads a photo of a receipt to the destination query.
 */
data class ApiUploadPhotoAction(
  val uploadPhotoDestination: UploadPhotoDestination,
  val analytics: Analytics,
) : Fragment.Data {
  data class UploadPhotoDestination(
    val __typename: String,
    val apiQueryPath: ApiQueryPath,
  )

  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
