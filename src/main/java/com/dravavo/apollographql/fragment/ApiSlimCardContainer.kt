/*
 * Lists slim cards under an optional heading; every Card wrapper holds a non-null ApiSlimCard.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A list of slim cards under a heading.
 */
data class ApiSlimCardContainer(
  val heading: String?,
  val cards: List<Card>,
) : Fragment.Data {
  data class Card(
    val __typename: String,
    val apiSlimCard: ApiSlimCard,
  )
}
