/*
 * Pairs the dialog to show with the required analytics; the Dialog wrapper is required, but its
 * ApiEGDSStandardDialog may be null.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Shows a standard dialog.
 */
data class ApiShowDialogAction(
  val dialog: Dialog,
  val analytics: Analytics,
) : Fragment.Data {
  data class Dialog(
    val __typename: String,
    val apiEGDSStandardDialog: ApiEGDSStandardDialog?,
  )

  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
