/*
 * Describes a slim card by its required primary text and a list of secondary lines, with an
 * optional action whose ApiAction may be null.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A slim card: its title, subtitle and the action it runs.
 */
data class ApiSlimCard(
  val primary: String,
  val secondaries: List<String>,
  val action: Action?,
) : Fragment.Data {
  data class Action(
    val __typename: String,
    val apiAction: ApiAction?,
  )
}
