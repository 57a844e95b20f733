/*
 * Pairs a required ApiSlimCard with an optional ApiTripAction that opening it runs; the slim
 * card's own ApiAction is separate from this one.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A trip shown as a slim card, and the trip action that opening it runs.
 */
data class ApiTripSlimCard(
  val slimCard: SlimCard,
  val action: Action?,
) : Fragment.Data {
  data class SlimCard(
    val __typename: String,
    val apiSlimCard: ApiSlimCard,
  )

  data class Action(
    val __typename: String,
    val apiTripAction: ApiTripAction,
  )
}
