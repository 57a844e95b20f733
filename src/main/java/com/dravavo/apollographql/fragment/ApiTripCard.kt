/*
 * Describes a trip card by its trip id, primary text and secondary lines, with an optional image
 * and an optional card action; when a wrapper is present, its fragment is never null.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A trip as a card: its title, lines below it, image, and the trip action that opening it runs.
 */
data class ApiTripCard(
  val tripId: String,
  val primary: String,
  val secondaries: List<String>,
  val image: Image?,
  val cardAction: CardAction?,
) : Fragment.Data {
  data class Image(
    val __typename: String,
    val apiImage: ApiImage,
  )

  data class CardAction(
    val __typename: String,
    val apiTripAction: ApiTripAction,
  )
}
