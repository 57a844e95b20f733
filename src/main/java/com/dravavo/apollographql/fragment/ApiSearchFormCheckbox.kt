/*
 * Holds a search form checkbox fragment as two optional parts, each pairing a typename string with
 * the data of a further fragment.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

data class ApiSearchFormCheckbox(
  val checkbox: Checkbox?,
  val viewAnalytics: ViewAnalytics?
) : Fragment.Data {
  data class Checkbox(
    val __typename: String,
    val apiCheckbox: ApiCheckbox
  )

  data class ViewAnalytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics
  )
}
