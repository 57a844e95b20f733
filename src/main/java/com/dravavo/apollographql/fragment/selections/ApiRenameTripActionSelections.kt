/*
 * Builds the Apollo selections for an object with two required fields. One is a URI field whose
 * sub-selection is a single required string. The other is a ClientSideAnalytics field that puts a
 * required string beside the shared ApiClientSideAnalyticsSelections.__root fragment. __resource
 * and __analytics are initialised before __root, which reads them.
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

object ApiRenameTripActionSelections {
  /**
   * The URI is read through one required string field and no fragment, so nothing else from that
   * object is selected.
   */
  private val __resource: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPW34"),
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __analytics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPW3s"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPW3o"),
      possibleTypes = listOf(StringDecoder.decode("PPW3o"))
    ).selections(ApiClientSideAnalyticsSelections.__root).build()
  )

  /**
   * Both fields are non-null, so a null for either propagates up and fails the enclosing object.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPW35"),
      type = URI.type.notNull()
    ).selections(
      selections = __resource
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPW3c"),
      type = ClientSideAnalytics.type.notNull()
    ).selections(
      selections = __analytics
    ).build()
  )
}
