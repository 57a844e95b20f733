package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.URI
import strings.crypto.StringDecoder
import unnamed.ClientSideAnalyticsFragments
import unnamed.FieldSelection
import unnamed.FragmentSelection
import com.apollographql.apollo.api.CompiledSelection
import unnamed.TypeWrappers

/**
 * Selections for the hotel conversation action fragment.
 */
object ApiHotelConversationActionSelections {
  /**
   * The URI object has just one non-null string subfield selected.
   */
  private val __conversationUrl: List<CompiledSelection> = listOf(
      FieldSelection.Builder(
        StringDecoder.decode("PPWTZ"),
        TypeWrappers.notNull(GraphQLString.type)
      ).build()
    )

  /**
   * Analytics set: a string field plus a fragment assembled by ClientSideAnalyticsFragments from
   * the shared client side analytics selections.
   */
  private val __analytics: List<CompiledSelection> = listOf(
      FieldSelection.Builder(
        StringDecoder.decode("PPWTK"),
        TypeWrappers.notNull(GraphQLString.type)
      ).build(),
      ClientSideAnalyticsFragments.build(
        ApiClientSideAnalyticsSelections,
        FragmentSelection.Builder(StringDecoder.decode("PPWT4"),
            listOf(StringDecoder.decode("PPWT4")))
      )
    )

  /**
   * The URI and analytics fields are non-null, while the middle string field is nullable.
   */
  val __root: List<CompiledSelection> = listOf(
      FieldSelection.Builder(
        StringDecoder.decode("PPWTs"),
        TypeWrappers.notNull(URI.type)
      ).selections(__conversationUrl).build(),
      FieldSelection.Builder(
        StringDecoder.decode("PPWTo"),
        GraphQLString.type
      ).build(),
      FieldSelection.Builder(
        StringDecoder.decode("PPWT5"),
        TypeWrappers.notNull(ClientSideAnalytics.type)
      ).selections(__analytics).build()
    )
}
