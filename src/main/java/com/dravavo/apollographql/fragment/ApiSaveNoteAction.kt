/*
 * Immutable fragment data: a wrapped resource string, a list of possibly null notes, an integer
 * index, typed analytics data, and optional accessibility text.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

public data class ApiSaveNoteAction(
  public val resource: Resource,
  public val allNotes: List<String?>,
  public val noteIndex: Int,
  public val analytics: Analytics,
  public val accessibility: String?,
) : Fragment.Data {
  public data class Resource(
    public val value: String,
  )

  public data class Analytics(
    public val __typename: String,
    public val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
