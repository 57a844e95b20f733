/*
 * Selects a copy action as one required string and a required analytics object whose contents come
 * from a fragment over ApiClientSideAnalyticsSelections.__root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import obfuscation.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiCopyActionSelections {
  /**
   * Pairs a non-null string field with a fragment whose type condition and only possible type
   * share one name, so the shared analytics selections apply only to that type.
   */
  private val __analytics: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPW5E"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(
          StringDecoder.decode("PPW5d"),
          listOf(StringDecoder.decode("PPW5d"))
      )
      .selections(ApiClientSideAnalyticsSelections.__root)
      .build()
  )

  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPW52"), GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPW5f"), ClientSideAnalytics.type.notNull())
      .selections(__analytics)
      .build()
  )
}
