/*
 * Describes which fields Apollo reads for a link action: two required object fields, each with its
 * own child list. The analytics child combines a plain string field with a spread of
 * ApiClientSideAnalyticsSelections.__root, guarded by a type condition that names a single
 * possible type.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.URI
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiLinkActionSelections {
  /**
   * Holds one required string field; the URI object under it asks for nothing else.
   */
  private val __resource = listOf(
          CompiledField.Builder(
                  StringDecoder.decode("PPWZx"),
                  GraphQLString.type.notNull()
          ).build())

  private val __analytics = listOf(
          GraphQLString.type.notNull().let { it: CompiledNotNullType ->
              CompiledField.Builder(
                      StringDecoder.decode("PPWZu"),
                      it
              )
          }.build(),
          ApiClientSideAnalyticsSelections.__root.let { it: List<CompiledSelection> ->
              CompiledFragment.Builder(
                      StringDecoder.decode("PPWZI"),
                      listOf(
                              StringDecoder.decode("PPWZI")
                      )
              ).selections(it).build()
          }
  )

  /**
   * Both fields are marked notNull(). A null here therefore counts as a breach of the declared
   * type, not as an absent value.
   */
  val __root: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  StringDecoder.decode("PPWZ3"),
                  URI.type.notNull()
          ).selections(__resource).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWZ1"),
                  ClientSideAnalytics.type.notNull()
          ).selections(__analytics).build())
}
