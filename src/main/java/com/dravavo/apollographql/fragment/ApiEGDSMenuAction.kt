/*
 * Pairs the ApiEGDSMenu to open with the client-side analytics for the action; neither wrapper is
 * nullable.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Opens a menu.
 */
data class ApiEGDSMenuAction(
  val menu: Menu,
  val analytics: Analytics,
) : Fragment.Data {
  data class Menu(
    val __typename: String,
    val apiEGDSMenu: ApiEGDSMenu,
  )

  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
