/*
 * Pairs a required ApiSecondaryButton, used for its label, with an optional ApiTripAction to run;
 * the button fragment also has an action of its own.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A button that runs a trip action.
 */
data class ApiTripSecondaryButton(
  val button: Button,
  val action: Action?,
) : Fragment.Data {
  data class Button(
    val __typename: String,
    val apiSecondaryButton: ApiSecondaryButton,
  )

  data class Action(
    val __typename: String,
    val apiTripAction: ApiTripAction,
  )
}
