/*
 * Selects five fields: a non-null URI object, a non-null list of nullable strings, a non-null Int,
 * a non-null ClientSideAnalytics object and a nullable string. The URI and analytics fields each
 * take a private sub-selection. The analytics one reuses ApiClientSideAnalyticsSelections.__root
 * through a fragment. The URI one holds a single string field with no fragment.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLInt
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.URI
import strings.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.CompiledSelection

object ApiSaveNoteActionSelections {
  private val __resource: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWLk"),
      GraphQLString.type.notNull()
    ).build()
  )

  private val __analytics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWLH"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWLT"),
      listOf(StringDecoder.decode("PPWLT"))
    ).selections(ApiClientSideAnalyticsSelections.__root).build(),
  )

  /**
   * The second field's type reads [String]!: the list must be present, but any element may be
   * null, so a two-item list with one null entry is valid.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWLR"),
      URI.type.notNull()
    ).apply {
      this.selections(__resource)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWL8"),
      GraphQLString.type.list().notNull()
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWLe"),
      GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWLn"),
      ClientSideAnalytics.type.notNull()
    ).apply {
      this.selections(__analytics)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWLS"),
      GraphQLString.type
    ).build(),
  )
}
