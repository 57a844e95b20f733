/*
 * Selects one non-null SlimCardContainer field whose sub-selections are a non-null string field
 * plus a single-type fragment that reuses ApiSlimCardContainerSelections.__root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.SlimCardContainer
import strings.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiHomeSlimCardContainerSelections {
  /**
   * Must precede __root, because the root list is built from it during object initialization and a
   * later declaration would leave it null at that point.
   */
  private val __slimCardContainer: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWZ2"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWZf"),
        listOf(StringDecoder.decode("PPWZf"))
      ).selections(ApiSlimCardContainerSelections.__root).build()
    )

  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    StringDecoder.decode("PPWZ9"),
    SlimCardContainer.type.notNull()
  ).selections(__slimCardContainer).build())
}
