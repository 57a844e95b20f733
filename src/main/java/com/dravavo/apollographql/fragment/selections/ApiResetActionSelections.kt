/*
 * Defines the selection for a reset action: one non-null ClientSideAnalytics field. Its
 * sub-selection, __analytics, pairs a non-null string field with a fragment reusing
 * ApiClientSideAnalyticsSelections.__root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import strings.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledSelection

object ApiResetActionSelections {
  /**
   * Declared before __root because object properties initialize in order, and __root reads this
   * list during its own initialization.
   */
  private val __analytics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPW3t"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPW3j"),
      listOf(StringDecoder.decode("PPW3j"))
    ).selections(ApiClientSideAnalyticsSelections.__root).build(),
  )

  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    StringDecoder.decode("PPW37"),
    ClientSideAnalytics.type.notNull()
  ).selections(__analytics).build())
}
