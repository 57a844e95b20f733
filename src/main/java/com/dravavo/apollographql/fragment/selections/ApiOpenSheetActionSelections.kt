/*
 * Builds the selections for an open-sheet action: a single non-null ClientSideAnalytics field,
 * whose contents are a required string plus a fragment spread that reuses
 * ApiClientSideAnalyticsSelections.__root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiOpenSheetActionSelections {
    /**
     * Must stay above __root, because object properties initialize top to bottom and __root reads
     * this list. The fragment's type condition and its only possible type are the same decoded
     * name.
     */
    private val __analytics: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWJi"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWJZ"),
        listOf(StringDecoder.decode("PPWJZ"))
      ).selections(ApiClientSideAnalyticsSelections.__root).build()
    )

    /**
     * One non-null field with its sub-selections, so this root holds
     * exactly one top-level field.
     */
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
      StringDecoder.decode("PPWJK"),
      ClientSideAnalytics.type.notNull()
    ).selections(__analytics).build())
  }
