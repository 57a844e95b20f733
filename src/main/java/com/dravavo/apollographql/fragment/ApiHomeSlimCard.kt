/*
 * Pairs an ApiSlimCard with the ApiHomeAction it runs; the slim card also has its own optional
 * ApiAction, separate from this required one.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A slim card of the home screen and the home action it runs.
 */
data class ApiHomeSlimCard(
  val slimCard: SlimCard,
  val action: Action,
) : Fragment.Data {
  data class SlimCard(
    val __typename: String,
    val apiSlimCard: ApiSlimCard,
  )

  data class Action(
    val __typename: String,
    val apiHomeAction: ApiHomeAction,
  )
}
