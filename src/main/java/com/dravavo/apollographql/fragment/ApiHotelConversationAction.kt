/*
 * Holds the URL string of the conversation with a hotel, in conversationUrl.value, and the
 * required analytics for the action.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Opens the conversation with a hotel.
 */
data class ApiHotelConversationAction(
  val analytics: Analytics,
  val conversationUrl: ConversationUrl,
) : Fragment.Data {
  data class ConversationUrl(
    val value: String,
  )

  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
