/*
 * Holds ApiEGDSTriggerPill fragment data: the trigger icon, the text and both flags are required,
 * while the icon, action and element id may be null; each wrapper pairs a type name with a shared
 * fragment.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

data class ApiEGDSTriggerPill(
  val triggerIcon: TriggerIcon,
  val text: String,
  val selected: Boolean,
  val disabled: Boolean,
  val icon: Icon?,
  val action: Action?,
  val egdsElementId: String?
) : Fragment.Data {
  data class TriggerIcon(
    val __typename: String,
    val apiIcon: ApiIcon
  )

  data class Icon(
    val __typename: String,
    val apiIcon: ApiIcon
  )

  data class Action(
    val __typename: String,
    val apiAction: ApiAction
  )
}
