/*
 * Describes a pill's label and its selected and disabled flags, with an optional action whose
 * ApiFilterAction, when set, applies one filter value.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A filter pill: its text, whether it is selected or disabled, and the action it applies.
 */
data class ApiEGDSStandardPill(
  val primary: String?,
  val selected: Boolean,
  val disabled: Boolean,
  val action: Action?,
) : Fragment.Data {
  data class Action(
    val __typename: String,
    val apiFilterAction: ApiFilterAction?,
  )
}
