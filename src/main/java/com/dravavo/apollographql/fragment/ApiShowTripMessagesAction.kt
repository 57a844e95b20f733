/*
 * Holds a trip's messages, an optional empty-state card and the required analytics; the list may
 * hold null entries, each entry's ApiTripMessage may be null, and the empty-state card may be
 * missing at either level.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Shows the messages about a trip.
 */
data class ApiShowTripMessagesAction(
  val messages: List<Message?>,
  val emptyStateCard: EmptyStateCard?,
  val messageAnalytics: MessageAnalytics,
) : Fragment.Data {
  data class Message(
    val __typename: String,
    val apiTripMessage: ApiTripMessage?,
  )

  data class EmptyStateCard(
    val __typename: String,
    val apiEmptyStateCard: ApiEmptyStateCard?,
  )

  data class MessageAnalytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
