/*
 * Holds a response fragment: a type name, a heading and a list of buttons, each wrapping an
 * ApiSecondaryButton.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

data class ApiHomeShoppingCTAButtons(
  val __typename: String,
  val heading: String,
  val buttons: List<Button>
) : Fragment.Data {
  data class Button(
    val __typename: String,
    val apiSecondaryButton: ApiSecondaryButton
  )
}
