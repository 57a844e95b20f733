/*
 * Pairs an ApiSecondaryButton, which supplies the label and disabled flag, with the ApiHomeAction
 * it runs; ApiSecondaryButton also has its own nullable action, separate from this required one.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A button of the home screen and the home action it runs.
 */
data class ApiHomeSecondaryButton(
  val uiSecondaryButton: UiSecondaryButton,
  val action: Action,
) : Fragment.Data {
  data class UiSecondaryButton(
    val __typename: String,
    val apiSecondaryButton: ApiSecondaryButton,
  )

  data class Action(
    val __typename: String,
    val apiHomeAction: ApiHomeAction,
  )
}
