/*
 * Holds a radio button group's name, optional error and selection, and options that each carry a
 * typename and an optional ApiRadioButton.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

data class ApiRadioButtonGroup(
  val __typename: String,
  val groupName: String,
  val errorMessage: String?,
  val selected: String?,
  val options: List<Option>,
  val egdsElementId: String?,
) : Fragment.Data {
  data class Option(
    val __typename: String,
    val apiRadioButton: ApiRadioButton?,
  )
}
