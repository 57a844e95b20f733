/*
 * Lists carousel items; apiTripCard is nullable, so readers skip any item whose fragment is not a
 * trip card.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A carousel's items; apiTripCard is set on the items that are trip cards.
 */
data class ApiEGDSStandardCarousel(
  val items: List<Item>,
) : Fragment.Data {
  data class Item(
    val __typename: String,
    val apiTripCard: ApiTripCard?,
  )
}
