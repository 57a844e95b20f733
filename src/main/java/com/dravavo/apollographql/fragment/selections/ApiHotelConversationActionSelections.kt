/*
 * Selects three fields of a hotel conversation action: a required URI object, an optional string
 * and a required analytics object. The URI object reads one non-null string field. The analytics
 * object uses the selections in __analytics.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.URI
import strings.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiHotelConversationActionSelections {
  /**
   * A single required string field is all that is read from the URI object.
   */
  private val __conversationUrl: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWTZ"),
        GraphQLString.type.notNull()
      ).build()
    )

  /**
   * Analytics set: a string field plus a fragment with the shared client side analytics
   * selections.
   */
  private val __analytics: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWTK"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWT4"),
          listOf(StringDecoder.decode("PPWT4"))).selections(ApiClientSideAnalyticsSelections.__root).build()
    )

  /**
   * The two nested lists above are declared first because this list reads them while the object
   * initializes; the middle string field is the only nullable entry.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWTs"),
        URI.type.notNull()
      ).selections(__conversationUrl).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWTo"),
        GraphQLString.type
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWT5"),
        ClientSideAnalytics.type.notNull()
      ).selections(__analytics).build()
    )
}
