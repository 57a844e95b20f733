/*
 * Holds the selection tree for an attach action. It has six string fields, three required and
 * three nullable, plus a required analytics object. The analytics object's nested set begins with
 * the same field name as the root's first field and adds a fragment reusing
 * ApiClientSideAnalyticsSelections.__root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/**
 * Compiled selection sets for the ApiAttachAction fragment.
 */
object ApiAttachActionSelections {
  // Decoded once and shared by the nested selection set and the root.
  private val sharedFieldName = StringDecoder.decode("PPW9V")

  /**
   * Must stay above __root, which passes it to selections(). The fragment pulls in
   * ApiClientSideAnalyticsSelections.__root only for the one concrete type it names.
   */
  private val __analytics: List<CompiledSelection> = listOf(
      CompiledField.Builder(sharedFieldName, GraphQLString.type.notNull())
          .build(),
      StringDecoder.decode("PPW9P").let { CompiledFragment.Builder(it, listOf(it)) }
      .selections(ApiClientSideAnalyticsSelections.__root)
      .build()
  )

  /**
   * Nullability is set per field. Wrapping a type with notNull() marks the value as required in
   * the response, so the fields built with a bare GraphQLString.type may come back null.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(sharedFieldName, GraphQLString.type.notNull())
          .build(),
      CompiledField.Builder(StringDecoder.decode("PPW9Y"), GraphQLString.type.notNull())
          .build(),
      CompiledField.Builder(StringDecoder.decode("PPW9A"), GraphQLString.type)
          .build(),
      CompiledField.Builder(StringDecoder.decode("PPW9O"), GraphQLString.type)
          .build(),
      CompiledField.Builder(StringDecoder.decode("PPW9B"), GraphQLString.type.notNull())
          .build(),
      CompiledField.Builder(StringDecoder.decode("PPW9k"), GraphQLString.type)
          .build(),
      CompiledField.Builder(StringDecoder.decode("PPW9H"), ClientSideAnalytics.type.notNull())
      .selections(__analytics)
      .build()
  )
}
