/*
 * Selects one non-null Illustration field whose sub-selections are a non-null string field plus a
 * fragment for a single type that reuses ApiIllustrationSelections.__root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Illustration
import strings.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiHomeEmptyStateIllustrationSelections {
  /**
   * Declared before __root because __root reads it during object initialization; if it were moved
   * below, it would still be null when __root is built.
   */
  private val __illustration: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWsI"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWs3"),
        listOf(StringDecoder.decode("PPWs3"))
      ).selections(ApiIllustrationSelections.__root).build()
    )

  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    StringDecoder.decode("PPWs1"),
    Illustration.type.notNull()
  ).selections(__illustration).build())
}
