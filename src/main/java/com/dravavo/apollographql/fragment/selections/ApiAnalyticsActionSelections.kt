/*
 * Describes the selections for an analytics action. It has a required analytics object, whose
 * nested set takes one non-null string plus a fragment reusing
 * ApiClientSideAnalyticsSelections.__root, and an optional string beside it.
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
 * Compiled selection sets for the ApiAnalyticsAction fragment.
 */
object ApiAnalyticsActionSelections {
  /**
   * The fragment's type condition and its sole possible type are the same name, so the reused
   * selections apply only to that concrete type. This list is declared before __root, which reads
   * it.
   */
  private val __analytics: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWDV"), GraphQLString.type.notNull())
          .build(),
      StringDecoder.decode("PPWDP").let { CompiledFragment.Builder(it, listOf(it)) }
      .selections(ApiClientSideAnalyticsSelections.__root)
      .build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWDY"), ClientSideAnalytics.type.notNull())
      .selections(__analytics)
      .build(),
      CompiledField.Builder(StringDecoder.decode("PPWDA"), GraphQLString.type)
          .build()
  )
}
