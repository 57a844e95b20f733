/*
 * Pairs optional link text with a required action wrapper whose ApiAction is non-null, so every
 * link has an action.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A link of the UI: its text and the action that it runs (written from its callers).
 */
data class ApiEGDSUILink(
  val text: String?,
  val action: Action,
) : Fragment.Data {
  data class Action(
    val __typename: String,
    val apiAction: ApiAction,
  )
}
