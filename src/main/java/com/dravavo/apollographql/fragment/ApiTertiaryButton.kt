/*
 * Describes a text button; the action wrapper may be null, but when it is present its ApiAction is
 * always set.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A tertiary (text) button: its label and the action that it runs.
 */
data class ApiTertiaryButton(
  val primary: String?,
  val action: Action?,
) : Fragment.Data {
  data class Action(
    val __typename: String,
    val apiAction: ApiAction,
  )
}
