/*
 * Holds a list of buttons. Each button's text and action may be null, and a present action may
 * still carry a null ApiAction.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A row of buttons, each with its text and action.
 */
data class ApiButtonContainer(
  val buttons: List<Button>,
) : Fragment.Data {
  data class Button(
    val __typename: String,
    val primary: String?,
    val action: Action?,
  )

  data class Action(
    val __typename: String,
    val apiAction: ApiAction?,
  )
}
