/*
 * Describes a secondary button; disabled is a nullable Boolean, and both the action wrapper and
 * its ApiAction may be null.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A secondary button: its text, whether it is disabled and the action it runs.
 */
data class ApiSecondaryButton(
  val primary: String?,
  val disabled: Boolean?,
  val action: Action?,
) : Fragment.Data {
  data class Action(
    val __typename: String,
    val apiAction: ApiAction?,
  )
}
