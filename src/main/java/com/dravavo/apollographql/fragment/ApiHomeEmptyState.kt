/*
 * Holds an optional section heading and an empty-state card, reached through
 * emptyStateCard.egdsEmptyStateCard.apiEmptyStateCard; every level is required, so none of them is
 * null.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * What the home screen shows where the user has no trips: a heading and an empty-state card.
 */
data class ApiHomeEmptyState(
  val sectionHeading: String?,
  val emptyStateCard: EmptyStateCard,
) : Fragment.Data {
  data class EmptyStateCard(
    val __typename: String,
    val egdsEmptyStateCard: EgdsEmptyStateCard,
  )

  data class EgdsEmptyStateCard(
    val __typename: String,
    val apiEmptyStateCard: ApiEmptyStateCard,
  )
}
