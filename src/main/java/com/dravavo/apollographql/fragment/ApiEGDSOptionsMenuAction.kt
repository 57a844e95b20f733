/*
 * Holds the options-menu action fragment data: a required menu wrapping ApiEGDSOptionsMenu,
 * optional accessibility text, and required analytics wrapping ApiClientSideAnalytics, each
 * wrapper keeping its own typename.
 */
package com.dravavo.apollographql.fragment

import unnamed.ClassMetadata
import com.apollographql.apollo.api.Fragment

@ClassMetadata(0)
public data class ApiEGDSOptionsMenuAction(
  public val menu: Menu,
  public val accessibility: String?,
  public val analytics: Analytics,
) : Fragment.Data {
  @ClassMetadata(0)
  public data class Menu(
    public val __typename: String,
    public val apiEGDSOptionsMenu: ApiEGDSOptionsMenu,
  )

  @ClassMetadata(1)
  public data class Analytics(
    public val __typename: String,
    public val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
